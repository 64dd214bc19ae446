/*
 * Keeps a registry keyed by each object's exact class, while lookups scan the objects in insertion
 * order for the first instance of the asked type, so asking by a superclass or interface also
 * finds an object.
 */
package com.meltadex.automate;

import com.meltadex.automate.workflow.WorkflowConfig;
import com.meltadex.automate.workflow.WorkflowConfigAwareness;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps one object of each class; an object aware of the WorkflowConfig is handed the kept one.
 */
public class ContextLoader {

	private static final Map<Class<?>, Object> objects = new LinkedHashMap<>();

	public static synchronized void setObject(Object object) {
		// A second object of the same class replaces the first, keeping its original place in the
		// order.
		objects.put(object.getClass(), object);
		// An aware object registered before any WorkflowConfig is handed null, so the config must
		// be registered first.
		if (object instanceof WorkflowConfigAwareness) {
			((WorkflowConfigAwareness) object).setWorkflowConfig(getObject(WorkflowConfig.class));
		}
	}

	public static synchronized <T> T getObject(Class<T> clazz) {
		for (Object object : objects.values()) {
			if (clazz.isInstance(object)) {
				return clazz.cast(object);
			}
		}
		return null;
	}

}
