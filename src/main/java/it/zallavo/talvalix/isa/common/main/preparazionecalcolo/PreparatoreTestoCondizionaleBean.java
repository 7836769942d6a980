/*
 * Builds a TestoCondizionaleBean from an outcome XML conditional text: each text variable is
 * turned into a bean by PreparatoreVariabileTestoBean, and the two optional telematic blocks go
 * through PreparatoreDatiTelematicoBean with this instance's prefix. A second, package-private
 * prepara copies properties by reflection, pairing every public get method of the input with a
 * same-named set method on the bean that takes a String.
 */
package it.zallavo.talvalix.isa.common.main.preparazionecalcolo;

import it.zallavo.talvalix.isa.beans.esito.TestoCondizionaleType;
import it.zallavo.talvalix.isa.beans.esito.VariabileTestoType;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.DatiTelematicoBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.TestoCondizionaleBean;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 *         Class che estrae i dati necessari alla costruzione del pdf dallo xml
 *         xml di esito attraverso le classi di esposizione dei quadri.
 */
public class PreparatoreTestoCondizionaleBean {

	private String prefissoTelematico;

	public PreparatoreTestoCondizionaleBean(String prefissoTelematico) {
		this.prefissoTelematico = prefissoTelematico;
	}

	/**
	 * For each getter, the value read from input is passed to the matching String setter; any
	 * failure, including a setter not found (null from getSetbyGet), is caught and that property
	 * skipped.
	 */
	void prepara(TestoCondizionaleBean bean, Object input) {

		List<Method> getMethodsList = getElencoMetodiGET(input.getClass());
		for (Method method : getMethodsList) {
			try {
				Object argSet = method.invoke(input);
				// Get the equivalent setbyGET
				getSetbyGet(method, bean.getClass()).invoke(bean, argSet);
			} catch (Exception e) {
			}

		}
	}

	private Method getSetbyGet(Method getMethod, @SuppressWarnings("rawtypes") Class clazz) {

		String nomeGet = getMethod.getName();
		// The setter name is formed by text replacement on the getter name, e.g. getTesto becomes
		// setTesto.
		String setMethodName = nomeGet.replace("get", "set");
		try {
			// Get the equivalent set
			return clazz.getMethod(setMethodName, String.class);
		} catch (NoSuchMethodException | SecurityException e) {
			return null;
		}
	}

	private List<Method> getElencoMetodiGET(@SuppressWarnings("rawtypes") Class clazz) {
		List<Method> out = new ArrayList<Method>();
		try {
			Method[] tmpList = clazz.getMethods();
			for (Method method : tmpList) {
				// getMethods returns public methods including inherited ones, so getClass is also
				// listed; it finds no String setter and is skipped by the caller.
				if (method.getName().startsWith("get")) {
					out.add(method);
				}
			}
			return out;
		} catch (SecurityException e) {
			return out;
		}
	}

	@SuppressWarnings("unchecked")
	public TestoCondizionaleBean prepara(TestoCondizionaleType testoType) {

		TestoCondizionaleBean testoCondizionaleBean = new TestoCondizionaleBean();

		// Costruisco i VariabileTestoBean...
		if (testoType.getVariabileTesto() != null) {
			for (VariabileTestoType var : testoType.getVariabileTesto()) {
				PreparatoreVariabileTestoBean preparatoreVariabileTestoBean = new PreparatoreVariabileTestoBean(var);
				testoCondizionaleBean.getVariabileTesto().add(preparatoreVariabileTestoBean.prepara());
			}
		}

		// ... e i DatiTelematicoBean.
		PreparatoreDatiTelematicoBean preparatoreDatiTelematicoBean = new PreparatoreDatiTelematicoBean(
				prefissoTelematico);
		// Each telematic block is set only when present, so an absent one keeps the bean's
		// default.
		if (testoType.getDatiTelematico() != null) {
			DatiTelematicoBean datiTelematico = preparatoreDatiTelematicoBean.prepara(testoType.getDatiTelematico());
			testoCondizionaleBean.setDatiTelematico(datiTelematico);
		}
		if (testoType.getDatiTelematicoValore() != null) {
			DatiTelematicoBean datiTelematicoValore = preparatoreDatiTelematicoBean
					.prepara(testoType.getDatiTelematicoValore());
			testoCondizionaleBean.setDatiTelematicoValore(datiTelematicoValore);
		}

		return testoCondizionaleBean;
	}
}
