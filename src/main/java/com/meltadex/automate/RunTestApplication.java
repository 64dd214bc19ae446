/*
 * run wraps execute and turns its outcome into an exit status. execute creates the workflow
 * through its no-argument constructor and lets it fill a fresh WorkflowConfig. It then registers
 * the config and the workflow in ContextLoader, hands over the script path and runs the script.
 * getProperty loads automate.properties from the classpath once and serves the settings every
 * other class reads.
 */
package com.meltadex.automate;

import com.meltadex.automate.workflow.RunTestWorkflowExecutable;
import com.meltadex.automate.workflow.WorkflowConfig;
import com.meltadex.automate.workflow.WorkflowConfigInitializer;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Starts a test workflow on the script given as the first argument and ends the program with
 * status 0 when every line ran, 1 when one failed.
 */
public class RunTestApplication {

	private static final Logger log = LoggerFactory.getLogger(RunTestApplication.class);

	private static Properties settings;

	public static void run(Class<? extends RunTestWorkflow> clazz, String[] args) {
		try {
			execute(clazz, args);
		} catch (RuntimeException e) {
			// Only RuntimeExceptions are caught, and their message is logged without a stack trace
			// before exit status 1.
			log.error(e.getMessage());
			System.exit(1);
		}
		System.exit(0);
	}

	/**
	 * Creates the workflow, configures it and runs the script; a failing line throws.
	 */
	public static <T extends RunTestWorkflow> T execute(Class<T> clazz, String[] args) {
		// Exactly one argument is accepted; anything else throws before any browser or config work
		// starts.
		if (args.length != 1) {
			throw new IllegalArgumentException("Usage: " + clazz.getSimpleName() + " SCRIPT");
		}
		T workflow;
		try {
			workflow = clazz.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot create " + clazz.getName(), e);
		}
		WorkflowConfig config = new WorkflowConfig();
		if (workflow instanceof WorkflowConfigInitializer) {
			((WorkflowConfigInitializer) workflow).configure(config);
		}
		// The config must be registered before the workflow: registering the workflow looks up
		// WorkflowConfig to inject it, and would otherwise get null or a config left from an
		// earlier execute.
		ContextLoader.setObject(config);
		ContextLoader.setObject(workflow);
		if (workflow instanceof RunTestWorkflowExecutable) {
			((RunTestWorkflowExecutable) workflow).setScriptPath(args[0]);
		}
		workflow.testWorkflow();
		return workflow;
	}

	/**
	 * A setting of automate.properties; a system property of the same key wins.
	 */
	public static synchronized String getProperty(String key) {
		// The file is read once, under the method's lock, and the same Properties are reused for
		// every later key.
		if (settings == null) {
			settings = new Properties();
			try (InputStream in = RunTestApplication.class.getResourceAsStream("/automate.properties")) {
				settings.load(in);
			} catch (IOException e) {
				throw new IllegalStateException("Cannot read automate.properties", e);
			}
		}
		// A system property such as -Dbrowser.headless=true overrides the file, and a key found in
		// neither gives null.
		return System.getProperty(key, settings.getProperty(key));
	}

}
