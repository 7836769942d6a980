/*
 * Builds one DettaglioIndicatoreType per row of the given external data. For each row,
 * ClonaMoltiplicaDettaglioIndicatoreType.newDettaglioIndicatoreType makes a new object from the
 * template, and moltiplica then fills that new object with the row's map.
 */
package it.zallavo.talvalix.isa.common.main.preparazionecalcolo.parametrizzazione;

import it.zallavo.talvalix.isa.beans.esito.DettaglioIndicatoreType;
import it.zallavo.talvalix.isa.common.exceptions.TokenException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Clona un DettaglioIndicatoreType con attributi parametrizzabili e restituisce 
 * una lista di più DettaglioIndicatoreType
 *
 */
public class ClonatoreDettaglioIndicatoreType {

	DettaglioIndicatoreType dettaglioIndicatoreType;
	List<Map<String, String>> datiEsterni;

	public ClonatoreDettaglioIndicatoreType(DettaglioIndicatoreType dettaglioIndicatoreType, List<Map<String, String>> datiEsterni) {
		this.dettaglioIndicatoreType = dettaglioIndicatoreType;
		this.datiEsterni = datiEsterni;
	}

	public List<DettaglioIndicatoreType> clonaDettaglioIndicatoreToLista() throws CloneNotSupportedException, TokenException {
		List<DettaglioIndicatoreType> listaIndicatori = new ArrayList<>();
		// Rows are processed in order, so the result follows the order of datiEsterni; an empty
		// row list yields an empty result, and any failure propagates before a list is returned.
		for (int i = 0; i < datiEsterni.size(); i++) {
			listaIndicatori.add(clonaMoltiplicaDettaglioIndicatore(i));
		}
		return listaIndicatori;
	}
	
	private DettaglioIndicatoreType clonaMoltiplicaDettaglioIndicatore(int i) throws CloneNotSupportedException, TokenException {
		// genero il nuovo dettaglio indicatore e lo valorizzo con la riga i dei dati esterni
		DettaglioIndicatoreType nuovoDettaglio = ClonaMoltiplicaDettaglioIndicatoreType.newDettaglioIndicatoreType(dettaglioIndicatoreType);
		ClonaMoltiplicaDettaglioIndicatoreType.moltiplica(nuovoDettaglio, null, datiEsterni.get(i));
		return nuovoDettaglio;
	}


	

}
