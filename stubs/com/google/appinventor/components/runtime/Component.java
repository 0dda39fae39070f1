// Stand-in for App Inventor's Component (its runtime is served by no registry): what every
// component and the form are.
package com.google.appinventor.components.runtime;

/**
 * Has no members, unlike App Inventor's Component.
 */
public interface Component {
}
