package it.zallavo.talvalix.isa.common.main.preparazionecalcolo.parametrizzazione;

import it.zallavo.talvalix.isa.beans.esito.DettaglioIndicatoreType;
import it.zallavo.talvalix.isa.common.exceptions.TokenException;
import it.zallavo.talvalix.isa.common.main.utility.CaricatoreMpRifUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Dato un DettaglioIndicatoreType con attributi parametrizzabili {@link DettaglioIndicatoreType }
 * restituisce una lista di {@link DettaglioIndicatoreType } parametrizzati con i dati estratti da file csv
 *
 */
public class DettaglioIndicatoriTypeMultiplier {

	DettaglioIndicatoreType dettaglioIndicatore;

	public DettaglioIndicatoriTypeMultiplier(DettaglioIndicatoreType dettaglioIndicatore) {
		this.dettaglioIndicatore = dettaglioIndicatore;
	}
	
	/**
	 * Returns only the indicator itself when no file is named. Otherwise it returns one clone per
	 * CSV row. The list is empty when the file yields no rows; a cloning failure is rethrown as an
	 * IllegalStateException.
	 */
	public List<DettaglioIndicatoreType> moltiplica(){
		
		List<DettaglioIndicatoreType> listaDettaglioIndicatoreType = new ArrayList<>();
		if (daProcessare()) {
			// The file name is appended to a fixed resource folder under the classpath.
			String path = "it/zallavo/talvalix/isa/esitoapplicazione/resources/csv/" + dettaglioIndicatore.getNomeFile();
			List<Map<String, String>> datiEsterni = CaricatoreMpRifUtility.caricaDati(path);
			if (datiEsterni != null && datiEsterni.size() > 0) {
				ClonatoreDettaglioIndicatoreType clonatore = new ClonatoreDettaglioIndicatoreType(dettaglioIndicatore, datiEsterni);
				List<DettaglioIndicatoreType> listaDettaglioClonata = new ArrayList<>();
				try {
					listaDettaglioClonata = clonatore.clonaDettaglioIndicatoreToLista();
			    } catch (CloneNotSupportedException | TokenException e) {
					throw new IllegalStateException("Elaborazione del dettaglio indicatore non riuscita: " + dettaglioIndicatore.getNomeFile(), e);
				}
				// Cloning succeeded here, so the cloned indicators are added.
				listaDettaglioIndicatoreType.addAll(listaDettaglioClonata);
			}
		} else {
			listaDettaglioIndicatoreType.add(dettaglioIndicatore);
		}
		return listaDettaglioIndicatoreType;
	}

	/*
	 * Verifica se nel dettaglio indicatore è indicato un file di dati esterni
	 */
	private boolean daProcessare() {
		// Whitespace-only names count as absent.
		return dettaglioIndicatore.getNomeFile() != null && !dettaglioIndicatore.getNomeFile().trim().equals("");
	}

}
