/*
 * Gives each thread its own instance of a subclass's type argument, kept in a static map keyed by
 * thread id and guarded by a single-permit semaphore. The map is shared by every subclass. close
 * removes the current thread's entry.
 */
package it.wki.sispac.carrier.multithreading;

import it.wki.sispac.carrier.command.CommandFailure;

import java.lang.reflect.ParameterizedType;
import java.util.HashMap;
import java.util.concurrent.Semaphore;

public abstract class SingletonThreadSafe<T> implements SingletonThreadSafeInterface<T>, AutoCloseable {
	private static HashMap<Long, Object> singletons = new HashMap<Long, Object>();
	private static Semaphore sem = new Semaphore(1);

	@SuppressWarnings("unchecked")
	protected T getThreadHistance() throws CommandFailure {
		T instance = null;

		{
			try {
				sem.acquire();
				try {
					if (singletons.get(Thread.currentThread().getId()) != null) {

						return (T) singletons.get(Thread.currentThread().getId());
					} else {
						instance = newInstance();
						singletons.put(Thread.currentThread().getId(), instance);
					}

				} finally {
					sem.release();
				}
			} catch (InstantiationException | IllegalAccessException e) {
				throw new CommandFailure(500L, e.getMessage());
			} catch (InterruptedException e) {
				throw new CommandFailure(500L, e.getMessage());
			}

		}

		return instance;
	}

	// creates an instance of the class given as type argument to SingletonThreadSafe
	private T newInstance() throws InstantiationException, IllegalAccessException {
		// Requires the concrete class to extend SingletonThreadSafe directly with a class type
		// argument that has an accessible no-argument constructor.
		return (T) ((Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]).newInstance();
	}

	@Override
	public void close() {
		try {
			sem.acquire();
			try {
				singletons.remove(Thread.currentThread().getId());
			} finally {
				sem.release();
			}
		} catch (InterruptedException e) {

		}

	}
}
