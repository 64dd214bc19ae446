package com.meltadex.automate.workflow;

/**
 * Interface to register Workflow configurator
 *
 */
public interface WorkflowConfigInitializer {
	/**
	 * Implementors register their handlers and other settings on the given WorkflowConfig here.
	 */
	public void configure(WorkflowConfig workflowConfig);
}
