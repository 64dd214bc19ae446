package com.meltadex.automate;

import com.meltadex.automate.exception.MethodNotSupportedException;
import com.meltadex.automate.workflow.Workflow;

/**
 * One method per workflow action; a handler that does not offer an action throws
 * MethodNotSupportedException, which is checked, so every caller must catch or declare it.
 */
public interface SubmitHandler {

	/**
	 * Validate
	 * 
	 * @param workflow
	 * @throws MethodNotSupportedException
	 */
	void validate(Workflow workflow) throws MethodNotSupportedException;

	/**
	 * Check
	 * 
	 * @param workflow
	 * @throws MethodNotSupportedException
	 */
	void check(Workflow workflow) throws MethodNotSupportedException;

	/**
	 * Reject
	 * 
	 * @param workflow
	 * @throws MethodNotSupportedException
	 */
	void reject(Workflow workflow) throws MethodNotSupportedException;

	/**
	 * Approve
	 * 
	 * @param workflow
	 * @throws MethodNotSupportedException
	 */
	void approve(Workflow workflow) throws MethodNotSupportedException;

	/**
	 * Search
	 * 
	 * @param workflow
	 * @throws MethodNotSupportedException
	 */
	void search(Workflow workflow) throws MethodNotSupportedException;

}
