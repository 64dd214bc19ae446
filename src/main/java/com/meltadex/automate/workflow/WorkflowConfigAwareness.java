package com.meltadex.automate.workflow;

/**
 * Interface to mark class that aware of WorkflowConfig
 *
 */
public interface WorkflowConfigAwareness {
	/**
	 * Implementors receive the shared WorkflowConfig through this setter.
	 */
	public void setWorkflowConfig(WorkflowConfig workflowConfig);
}
