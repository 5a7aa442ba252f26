// Stand-in for a component that the components registry hands out as it is.
package inputcontent;

public class ProvidedInstance {
}
