// Stand-in for the Carrot network SDK's app info type (the SDK is not part of this project).
package n50;

public interface AppInfo {
}
