package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * Stand-in for the server's API: hands each event to the listeners' @EventHandler methods.
 */
public class PluginManager {
	private final List<Map.Entry<Method, Listener>> handlers = new ArrayList<>();
	
	/**
	 * Ignores the plugin; Bukkit ties handlers to it and rejects a disabled one.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.add(new AbstractMap.SimpleEntry<>(method, listener));
			}
		}
	}
	
	/** Runs the handlers that take this event, LOWEST first and MONITOR last. */
	public void callEvent(Event event) {
		List<Map.Entry<Method, Listener>> sorted = new ArrayList<>(handlers);
		sorted.sort(Comparator.comparing(handler -> handler.getKey().getAnnotation(EventHandler.class).priority()));
		for (Map.Entry<Method, Listener> handler : sorted) {
			Method method = handler.getKey();
			boolean cancelled = event instanceof Cancellable && ((Cancellable) event).isCancelled();
			if (!method.getParameterTypes()[0].isInstance(event)
					|| cancelled && method.getAnnotation(EventHandler.class).ignoreCancelled()) continue;
			try {
				method.invoke(handler.getValue(), event);
			} catch (ReflectiveOperationException e) {
				// Bukkit logs a failing handler instead; this stub throws.
				throw new IllegalStateException(e);
			}
		}
	}
}
