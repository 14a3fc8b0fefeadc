// Stand-in for NeoForge's event bus implementation (host stand-in, not the real code): ordered listeners by event type.
package net.neoforged.bus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;

/**
 * Defers a plain lambda's event type until a post fails its cast, whereas NeoForge works the type
 * out when the listener is added.
 */
public class EventBus implements IEventBus {
    private static final Pattern CAST_TARGET = Pattern.compile("cannot be cast to class (\\S+)");

    private static final class Listener {
        Class<?> type; // null until known (plain lambdas): resolved from the first failed cast
        final EventPriority priority;
        final boolean receiveCanceled;
        final Consumer<Event> call;
        final long order;

        Listener(Class<?> type, EventPriority priority, boolean receiveCanceled, Consumer<Event> call, long order) {
            this.type = type;
            this.priority = priority;
            this.receiveCanceled = receiveCanceled;
            this.call = call;
            this.order = order;
        }
    }

    private final String name;
    private final List<Listener> listeners = new ArrayList<>();
    private long counter;

    public EventBus(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "EventBus[" + name + "]";
    }

    private synchronized void add(Class<?> type, EventPriority priority, boolean receiveCanceled, Consumer<Event> call) {
        listeners.add(new Listener(type, priority, receiveCanceled, call, counter++));
        listeners.sort(Comparator.<Listener>comparingInt(l -> l.priority.ordinal()).thenComparingLong(l -> l.order));
    }

    @Override
    public void register(Object target) {
        boolean isStatic = target instanceof Class<?>;
        Class<?> cls = isStatic ? (Class<?>) target : target.getClass();
        for (Method m : cls.getDeclaredMethods()) {
            SubscribeEvent ann = m.getAnnotation(SubscribeEvent.class);
            if (ann == null || Modifier.isStatic(m.getModifiers()) != isStatic) {
                continue;
            }
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take one Event");
            }
            m.setAccessible(true);
            Object receiver = isStatic ? null : target;
            add(m.getParameterTypes()[0], ann.priority(), ann.receiveCanceled(), event -> invoke(m, receiver, event));
        }
    }

    private static void invoke(Method m, Object receiver, Event event) {
        try {
            m.invoke(receiver, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException re) {
                throw re;
            }
            if (cause instanceof Error err) {
                throw err;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> listener) {
        addListener(EventPriority.NORMAL, listener);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, Consumer<T> listener) {
        // With no class given, the listener receives every post until its type is learned.
        add(null, priority, false, (Consumer<Event>) listener);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener) {
        add(eventType, EventPriority.NORMAL, false, (Consumer<Event>) listener);
    }

    @Override
    public <T extends Event> T post(T event) {
        List<Listener> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(listeners);
        }
        for (Listener l : snapshot) {
            if (event instanceof ICancellableEvent c && c.isCanceled() && !l.receiveCanceled) {
                continue;
            }
            if (l.type != null) {
                if (l.type.isInstance(event)) {
                    l.call.accept(event);
                }
            } else {
                callUnresolved(l, event);
            }
        }
        return event;
    }

    /** A lambda's parameter type is not visible by reflection: call it and learn the type from the cast it fails. */
    private static void callUnresolved(Listener l, Event event) {
        try {
            l.call.accept(event);
        } catch (ClassCastException e) {
            StackTraceElement[] st = e.getStackTrace();
            boolean atEntry = st.length > 0 && (st[0].getClassName().contains("$$Lambda")
                    || (st[0].getClassName().equals(EventBus.class.getName()) && st[0].getMethodName().equals("callUnresolved")));
            if (!atEntry) {
                throw e;
            }
            Matcher m = CAST_TARGET.matcher(String.valueOf(e.getMessage()));
            if (m.find()) {
                try {
                    Class<?> type = Class.forName(m.group(1), false, l.call.getClass().getClassLoader());
                    if (Event.class.isAssignableFrom(type)) {
                        l.type = type;
                    }
                } catch (ClassNotFoundException ignored) {
                    // keep trying by cast on later posts
                }
            }
        }
    }
}
