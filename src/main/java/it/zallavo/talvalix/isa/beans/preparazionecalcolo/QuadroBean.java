/*
 * A quadro: a title, an Integer reddito type, a list of SezioneBean and two presence flags kept as
 * Strings. ConfigurazioneBean.getQuadroByName matches on titoloQuadro.
 */
package it.zallavo.talvalix.isa.beans.preparazionecalcolo;

import java.util.ArrayList;
import java.util.List;

public class QuadroBean  {
	String titoloQuadro;
	Integer tipoReddito;

	public String getIsPresenteElaborazione() {
		return isPresenteElaborazione;
	}
	public void setIsPresenteElaborazione(String isPresenteElaborazione) {
		this.isPresenteElaborazione = isPresenteElaborazione;
	}
	public String getIsPresente() {
		return isPresente;
	}
	public void setIsPresente(String isPresente) {
		this.isPresente = isPresente;
	}
	/**
	 * Declared after the flag accessors. listaSezioni is set to an empty ArrayList in the
	 * constructor, while the two flags start as null.
	 */
	List<SezioneBean> listaSezioni;
	String isPresente;
	String isPresenteElaborazione;


public QuadroBean()
  {
	  listaSezioni = new ArrayList<SezioneBean>();
  }
public List<SezioneBean> getListaSezioni() {
	return listaSezioni;
}
public void setListaSezioni(List<SezioneBean> listaSezioni) {
	this.listaSezioni = listaSezioni;
}
public String getTitoloQuadro() {
	return titoloQuadro;
}
public void setTitoloQuadro(String titoloQuadro) {
	this.titoloQuadro = titoloQuadro;
}
public Integer getTipoReddito() {
	return tipoReddito;
}
public void setTipoReddito(Integer tipoReddito) {
	this.tipoReddito = tipoReddito;
}
/**
 * Leaves out isPresente and isPresenteElaborazione, and prints each SezioneBean through its own
 * toString.
 */
@Override
public String toString() {
	return "QuadroBean [titoloQuadro=" + titoloQuadro + ", tipoReddito=" + tipoReddito + ", listaSezioni="
			+ listaSezioni + "]";
}

}
