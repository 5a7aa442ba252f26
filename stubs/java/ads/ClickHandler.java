// Stand-in for the ad SDK's click handler that a dialog button runs.
package ads;

public interface ClickHandler {
    void handle();
}
