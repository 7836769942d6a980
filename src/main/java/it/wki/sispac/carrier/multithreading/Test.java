/*
 * Subclass whose getInstance creates a throwaway Test only to fetch the calling thread's Test.
 */
package it.wki.sispac.carrier.multithreading;

import it.wki.sispac.carrier.command.CommandFailure;

public class Test extends SingletonThreadSafe<Test> {
	
	public static Test getInstance() throws CommandFailure {
		return (new Test()).getThreadHistance();
	}

}
