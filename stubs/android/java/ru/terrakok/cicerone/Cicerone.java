// Replacement for Cicerone 5.1 (not served by any registry): holds one router and the navigator holder it sends to.
package ru.terrakok.cicerone;

public class Cicerone<T extends BaseRouter> {
    private final T router;

    private Cicerone(T router) {
        this.router = router;
    }

    public static <T extends BaseRouter> Cicerone<T> create(T customRouter) {
        return new Cicerone<>(customRouter);
    }

    public NavigatorHolder getNavigatorHolder() {
        return router.getCommandBuffer();
    }

    public T getRouter() {
        return router;
    }
}
