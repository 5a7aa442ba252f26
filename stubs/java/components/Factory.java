// Stand-in for a components registry's factory: makes or hands out one component.
package components;

public interface Factory {
    Object resolve(Container container);
}
