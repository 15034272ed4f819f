/*
 * A BaseRealizer whose single constructor passes true with the environment.
 */
package app.graph.render;

public class DefaultRealizer extends BaseRealizer {
    public DefaultRealizer(Environment environment) {
        super(environment, true);
    }
}
