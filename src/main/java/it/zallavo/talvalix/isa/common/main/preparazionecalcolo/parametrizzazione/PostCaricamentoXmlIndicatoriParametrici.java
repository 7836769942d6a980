package it.zallavo.talvalix.isa.common.main.preparazionecalcolo.parametrizzazione;

import it.zallavo.talvalix.isa.beans.esito.DettaglioIndicatoreType;
import it.zallavo.talvalix.isa.beans.esito.EsitoType;

import java.util.ArrayList;
import java.util.List;

/**
 * Processa un oggetto esitoType con indicatori parametrici per produrre un oggetto EsitoType risultante
 * con la lista di tutti gli indicatori ricavati dagli indicatori parametrici
 * Per ogni DettaglioIndicatoreType parametrico cerca il file csv , ne ricava la lista di DettaglioIndicatoreType
 * necessari e clona ogni dettaglioIndicatore parametrico.
 *
 */
public class PostCaricamentoXmlIndicatoriParametrici {

	EsitoType esitoType;

	public PostCaricamentoXmlIndicatoriParametrici(EsitoType esitoType) {
		this.esitoType = esitoType;
	}

	/**
	 * Builds the expanded list first and only then replaces the contents of the live list, so the
	 * loop never iterates over a list it is modifying.
	 */
	public void processa(){
		List<DettaglioIndicatoreType> listaDettaglioIndicatoreType = new ArrayList<>();
		for (DettaglioIndicatoreType dettaglioIndicatoreType : esitoType.getQuadroDettaglioIndicatori().getDettaglioIndicatore()) {
		   DettaglioIndicatoriTypeMultiplier multiplier = new DettaglioIndicatoriTypeMultiplier(dettaglioIndicatoreType);
		   // Adds either the indicator unchanged, its clones, or nothing, depending on what
		   // moltiplica returns.
		   listaDettaglioIndicatoreType.addAll(multiplier.moltiplica());
		}
		// Clears the list and refills it in place, so any reference to the list held elsewhere
		// also sees the expanded indicators.
		esitoType.getQuadroDettaglioIndicatori().getDettaglioIndicatore().clear(); 
		esitoType.getQuadroDettaglioIndicatori().getDettaglioIndicatore().addAll(listaDettaglioIndicatoreType); 
	}
	
}
