/*
 * Keeps the environment a realizer was made for and a flag fixed at construction; only the
 * environment has a getter.
 */
package app.graph.render;

/**
 * A realizer made for an environment.
 */
public class BaseRealizer {
    private final Environment environment;
    private final boolean flag;

    public BaseRealizer(Environment environment, boolean flag) {
        this.environment = environment;
        this.flag = flag;
    }

    public Environment getEnvironment() {
        return environment;
    }
}
