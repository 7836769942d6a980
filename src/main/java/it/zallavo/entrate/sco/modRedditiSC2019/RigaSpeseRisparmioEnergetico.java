package it.zallavo.entrate.sco.modRedditiSC2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RigaSpeseRisparmioEnergetico extends Riga {

	public RigaSpeseRisparmioEnergetico(Trace d, ContenutoDocumento doc, String quadro, int _nRiga, long _nMod) {
		super(d, doc, quadro, _nRiga, _nMod);
	}

	/**
	 * Raises 1016 when the field is zero or missing while at least one of the two related fields
	 * is positive.
	 */
	protected void controllaZoneSismiche (String	codiceCampo, String primoCampo, String secondoCampo, int codErrore, String modulo)  {
				
		 if (		
			 L(codiceCampo + modulo) == 0
			 &&
			 (
				 L(primoCampo + modulo) > 0
				 ||
				 L(secondoCampo + modulo) > 0
			 )
		) DIA(codErrore,"1016",codiceCampo + modulo,S(codiceCampo + modulo));
	}

	/**
	 * When the field is positive, the reference year must be exactly one less than ANNO_MODELLO,
	 * otherwise 5638.
	 */
	protected void controllaPeriodo (String	codiceCampo, String codiceAnnoDiRiferimento, int codErrore, String modulo)  {
		long annoDiRiferimento = L(codiceAnnoDiRiferimento+modulo);
		if(L(codiceCampo+modulo)>0 && annoDiRiferimento!=(((InfRedditi)d.getInf()).ANNO_MODELLO)-1 ) {
			DIA(codErrore,"5638",codiceCampo+modulo,S(codiceCampo+modulo));
		}

	}	
	protected void liquidaComponente() 
	{		
		String codice = null;
		String annoDiRiferimento = null;
		String primoCampo = null;
		String secondoCampo = null;
		long limite = 0;
		int m;
		String modulo;
		String riga = Util.formNum(3, nRiga);
		boolean esisteAlmenoUnCampo = false;
		for(m = 1; m <= nMod; m ++)	
		{
			modulo = Util.formNum(8, m);
			/* Per ogni modulo (m) controlla la riga di interesse (o modulo) */
			/* Primo blocco di campi */
			String[] arrayCampi = {
								   quadro + riga + "001",
								   quadro + riga + "002",
								   quadro + riga + "004"
								};
			/* Controlla se e' presente almeno uno dei campi del primo blocco */
			esisteAlmenoUnCampo = controllaEsistenzaDiAlmenoUnCampo(modulo, arrayCampi);
			
			// Checks apply only when at least one of cols 1, 2 or 4 is filled in this module.
			if (esisteAlmenoUnCampo) {
				/* Se ne trova almeno uno, controlla che ci siano tutti e tre */
				controllaCampiObbligatori (modulo, arrayCampi);
				
				codice = quadro + riga + "002" + modulo;
				if (!doc.esisteCampo(codice)) {
					//L'anno è obbligatorio
					DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP,"1016",codice,"");
				}
				
				// Type 5 with a year before 2012 is flagged for confirmation only and does not
				// block.
				if (  L(quadro + riga + "001" + modulo) == 5 && L(codice) < 2012) {
					DIA(((InfRedditi)d.getInf()).CONFERMA,"3804",codice,S(codice));
				}
				
				codice = quadro + riga + "003";
				annoDiRiferimento = quadro + riga + "002";
				controllaPeriodo (codice, annoDiRiferimento, ((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, modulo);
				
				// Amount ceiling depends on the type in col 1: 1 gives 181818, 2 and 3 give
				// 109091, and 4 and 5 give 54545. Any other type leaves the previous value of
				// limite, which starts at 0 and carries over from the previous module.
				codice = quadro + riga + "004" + modulo;
				if (L(quadro + riga + "001" + modulo) == 1) {
					limite = 181818;
				} else if (L(quadro + riga + "001" + modulo) < 4) {
					limite = 109091;
				} else if (L(quadro + riga + "001" + modulo) == 4 || L(quadro + riga + "001" + modulo) == 5) {
					limite = 54545;
				}
				if (L(codice) > limite) {
					DIA(((InfRedditi)d.getInf()).CONFERMA,"1027",codice,S(codice), limite);
				}
			}

			/* Secondo blocco di campi */
			String[] arrayCampi2 = {
								   quadro + riga + "005",
								   quadro + riga + "006",
								   quadro + riga + "007"
								};
			/* Controlla se e' presente almeno uno dei campi del secondo blocco */
			esisteAlmenoUnCampo = controllaEsistenzaDiAlmenoUnCampo(modulo, arrayCampi2);
			
			// Checks on the second block run independently of the first block.
			if (esisteAlmenoUnCampo) {
			
				/* Se ne trova almeno uno, controlla che ci siano il primo e il terzo campo */
				controllaCampiObbligatori (modulo,
												quadro + riga + "005",
												quadro + riga + "007");
				//Dato (5) obbligatorio se è stato indicato il dato (6) o il dato (7)
				codice = quadro + riga + "005";
				primoCampo = quadro + riga + "006";
				secondoCampo = quadro + riga + "007";
				controllaZoneSismiche (codice, primoCampo, secondoCampo, ((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, modulo);
				
				
				codice = quadro + riga + "006";
				annoDiRiferimento = quadro + riga + "005";
				controllaPeriodo (codice, annoDiRiferimento, ((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, modulo);
				
				//Dato (7) obbligatorio se è stato indicato il dato (5) o il dato (6)
				codice = quadro + riga + "007";
				primoCampo = quadro + riga + "005";
				secondoCampo = quadro + riga + "006";
				controllaZoneSismiche (codice, primoCampo, secondoCampo, ((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, modulo);
				
			} 
		}
	}
}
