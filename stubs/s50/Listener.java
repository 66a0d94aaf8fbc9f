// Stand-in for the tracking SDK's event listener (an obfuscated SDK package; the SDK can't be had
// here): the SDK's own listener, registered with Tracker.register.
package s50;

public class Listener {
}
