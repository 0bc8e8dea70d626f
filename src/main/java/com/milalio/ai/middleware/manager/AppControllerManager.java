package com.milalio.ai.middleware.manager;

/**
 * Holds the app controller binder. AppControllerConnection sets both fields.
 */
public class AppControllerManager {

    IAppContorller service;

    boolean bound;
}
