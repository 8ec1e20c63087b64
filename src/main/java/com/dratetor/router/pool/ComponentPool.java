package com.dratetor.router.pool;

import com.dratetor.router.component.ExtendChannelComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Every registered component, found by its class name, by each protocol (interface) it implements and by
 * its aliases; the channel component among them; and the events each one serves.
 */
public class ComponentPool {

    public static final ComponentPool instance = new ComponentPool();

    /** One registered component and how the mediator described it. */
    public static final class Registration {
        public final Object component;
        public int priority;
        public String group = "";
        public String tag = "";
        public final Set<String> names = new LinkedHashSet<>();

        Registration(Object component) {
            this.component = component;
        }
    }

    private final List<Registration> registrations = new ArrayList<>();
    private final Map<String, Object> byName = new ConcurrentHashMap<>();
    private final Map<String, List<EventEntry>> events = new ConcurrentHashMap<>();
    private ExtendChannelComponent channelComponent;

    public static ComponentPool getInstance() {
        return instance;
    }

    /**
     * Registers the component under its class name, every interface it implements and each alias.
     * Registering it again only adds names; the list stays ordered by priority, highest first.
     */
    public synchronized void register(Object component, int priority, String... aliases) {
        Registration registration = find(component);
        if (registration == null) {
            registration = new Registration(component);
            registrations.add(registration);
        }
        registration.priority = priority;
        Class<?> type = component.getClass();
        registration.names.add(type.getName());
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            collectInterfaces(c, registration.names);
        }
        registration.names.addAll(Arrays.asList(aliases));
        for (String name : registration.names) {
            byName.put(name, component);
        }
        if (component instanceof ExtendChannelComponent) {
            channelComponent = (ExtendChannelComponent) component;
        }
        List<Registration> sorted = new ArrayList<>(registrations);
        Collections.sort(sorted, (a, b) -> Integer.compare(b.priority, a.priority));
        registrations.clear();
        registrations.addAll(sorted);
    }

    private static void collectInterfaces(Class<?> type, Set<String> names) {
        for (Class<?> i : type.getInterfaces()) {
            names.add(i.getName());
            collectInterfaces(i, names);
        }
    }

    public synchronized void adjust(Object component, String group, String tag) {
        Registration registration = find(component);
        if (registration != null) {
            registration.group = group == null ? "" : group;
            registration.tag = tag == null ? "" : tag;
        }
    }

    public synchronized Registration find(Object component) {
        for (Registration registration : registrations) {
            if (registration.component == component) {
                return registration;
            }
        }
        return null;
    }

    /** The component registered under the name (class, protocol or alias); null when none is. */
    public Object getComponent(String name) {
        return name == null ? null : byName.get(name);
    }

    /** The registered components, highest priority first. */
    public synchronized List<Object> getComponents() {
        List<Object> list = new ArrayList<>();
        for (Registration registration : registrations) {
            list.add(registration.component);
        }
        return list;
    }

    public synchronized List<Registration> getRegistrations() {
        return new ArrayList<>(registrations);
    }

    public ExtendChannelComponent getChannelComponent() {
        return channelComponent;
    }

    /** Adds an event entry, unless the same component already serves the event with the same method. */
    public synchronized void addEvent(EventEntry entry) {
        List<EventEntry> list = events.get(entry.eventName);
        if (list == null) {
            list = new ArrayList<>();
            events.put(entry.eventName, list);
        }
        for (EventEntry old : list) {
            if (old.component == entry.component && old.method.equals(entry.method)) {
                return;
            }
        }
        list.add(entry);
    }

    /**
     * The entries of an event: by its exact name, else by the name in any case (hooks such as
     * after_doinit are written in lower case).
     */
    public synchronized List<EventEntry> getEvents(String eventName) {
        List<EventEntry> list = events.get(eventName);
        if (list == null) {
            list = new ArrayList<>();
            for (Map.Entry<String, List<EventEntry>> e : events.entrySet()) {
                if (e.getKey().equalsIgnoreCase(eventName)) {
                    list.addAll(e.getValue());
                }
            }
        }
        return new ArrayList<>(list);
    }
}
