package net.almenex;

/**
 * The one shared instance that R$string.obtainPlayer hands out.
 */
public class mpc {
    /**
     * Made when the class loads, so getInstance never returns null and needs no lock.
     */
    private static final mpc instance = new mpc();

    public static mpc getInstance() {
        return instance;
    }
}
