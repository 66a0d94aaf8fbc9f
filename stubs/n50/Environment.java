// Stand-in for the Carrot network SDK's environment (the SDK is not part of this project).
package n50;

public enum Environment {
    DEFAULT
}
