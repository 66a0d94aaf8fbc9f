// Stand-in for the Carrot network SDK's network monitor type (the SDK is not part of this project).
package d50;

public interface Monitor {
}
