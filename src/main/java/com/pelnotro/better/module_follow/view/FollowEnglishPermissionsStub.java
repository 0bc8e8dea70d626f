/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.pelnotro.better.module_follow.view;

class FollowEnglishPermissionsStub {
}
