package it.mef.talvalix.isa.a2019.services.impl;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Wraps every proxied call in a transaction on the wrapped AbstractService, committing on success
 * and rolling back on any Exception.
 */
public class ServiceHandler implements InvocationHandler {

	private Object obj;
	
	public ServiceHandler(Object obj) {
		this.obj = obj;
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args)
			throws Throwable {
    	
    	AbstractService service = (AbstractService)this.obj;
    	
    	try {
	    	service.beginTransaction();
	    	// Target failures arrive as InvocationTargetException, so rollback runs before
	    	// rethrowing.
	    	Object result = method.invoke(this.obj, args);
	    	service.commit();
	    	return result;
    	}
    	catch (Exception exc) {
    		service.rollback();
    		throw exc;
    	}
	}
}
