/*
 * Keeps per-thread overrides of environment variables, keyed by the calling thread's id. setEnv
 * adds to the current thread's map, getEnv returns the override when one exists and otherwise
 * System.getenv, and removeEnv drops the thread's whole map. A single-permit semaphore serialises
 * every access to the shared HashMap. Thread ids can be reused after a thread ends, so removeEnv
 * should run when a thread's work is done.
 */
package it.wki.sispac.carrier.multithreading;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Semaphore;

public class CarrierEnvironment {
	/**
	 * Thread id to that thread's Map<String, String>; only setEnv writes values, so the casts
	 * below hold.
	 */
	private Map<Long, Object> environment = new HashMap<>();

	private static CarrierEnvironment _hinstance = null;
	private static Semaphore semaphore = new Semaphore(1);

	private CarrierEnvironment() {

	}

	public static CarrierEnvironment getHinstance() {
		if (_hinstance == null)
			_hinstance = new CarrierEnvironment();
		return _hinstance;
	}

	public void setEnv(String key, String value) {
		try {
			semaphore.acquire(1);
			try {
				Map<String, String> env = (Map<String, String>) this.environment.get(Thread.currentThread().getId());
				if (env == null) {
					env = new HashMap<>();
				}
				env.put(key, value);
				// Storing the map again is needed when it was just created; for an existing map it
				// is a no-op.
				this.environment.put(Thread.currentThread().getId(), env);
			} finally {
				semaphore.release();
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public String getEnv(String key) {
		String value = System.getenv(key);
		try {
			semaphore.acquire(1);
			try {
				Map<String, String> env = (Map<String, String>) this.environment.get(Thread.currentThread().getId());
				// containsKey means an override stored as null still hides the system value.
				if (env != null && env.containsKey(key)) {
					value = env.get(key);
				}
			} finally {
				semaphore.release();
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return value;
	}

	public void removeEnv() {
		try {
			semaphore.acquire(1);
			try {
				this.environment.remove(Thread.currentThread().getId());
			} finally {
				semaphore.release();
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

}
