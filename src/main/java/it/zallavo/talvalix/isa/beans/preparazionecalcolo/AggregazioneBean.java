/*
 * Abstract base that gives subclasses a protected list of VariabileBean and a protected list of
 * string-to-string maps, together with their accessors and a protected clone.
 */
package it.zallavo.talvalix.isa.beans.preparazionecalcolo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class  AggregazioneBean{
  protected	List<VariabileBean> listaVariabili;
  /**
   * Unlike listaVariabili, which the constructor sets to an empty ArrayList, datiEsterni starts as
   * null. Callers must set it or check for null before use.
   */
  protected List<Map<String,String>> datiEsterni;

  
  public AggregazioneBean()
  {
	  listaVariabili = new ArrayList<VariabileBean>();
  }



public List<VariabileBean> getListaVariabili() {
		return listaVariabili;
	}
	public void setListaVariabili(List<VariabileBean> listaVariabili) {
		this.listaVariabili = listaVariabili;
	}


	
	/**
	 * Delegates to Object.clone, which makes a shallow copy: the copy shares the same lists with
	 * the original. Object.clone throws CloneNotSupportedException unless the runtime class
	 * implements Cloneable.
	 */
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}



	public List<Map<String, String>> getDatiEsterni() {
		return datiEsterni;
	}



	public void setDatiEsterni(List<Map<String, String>> datiEsterni) {
		this.datiEsterni = datiEsterni;
	}

}
