/*
 * Holds tracking strings: a module-tag key, two aoe_event names, and cpu, mem and timec keys.
 */
package tracking;

public interface TrackKeys {
    String KEY_MODULE_TAG = "key_module_tag";
    String AOE_EVENT_INIT = "aoe_event_init";
    String AOE_EVENT_RELEASE = "aoe_event_release";
    String CPU = "cpu";
    String MEM = "mem";
    String TIMEC = "timec";
}
