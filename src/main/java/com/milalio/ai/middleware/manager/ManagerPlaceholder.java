/*
 * Empty package-private class with no members, state or behavior.
 */
package com.milalio.ai.middleware.manager;

class ManagerPlaceholder {
}
