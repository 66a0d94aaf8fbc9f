/*
 * Empty final class with no members, state or behaviour.
 */
package com.peltelin.driver.util;

public final class HookHelper {
}
