/*
 * Validates code-and-amount rows in every module and every row from primaRiga to ultimaRiga. Each
 * existing row needs a non-zero code in column 001 and a non-zero amount in column 002, and a code
 * value may appear only once across the whole table. When the quadro is GC, each GN row is then
 * compared with the GC row carrying the same code, and a GN amount larger than the GC one is
 * flagged. rc sets the severity of that comparison and, together with ASSISTENZA, which message is
 * used.
 */
package it.zallavo.entrate.sco.modUNICOSC2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

import java.util.Hashtable;

public class SezioneEccedenzeTrasferiteConsolidato extends Sezione{
	protected void liquidaComponente(){
		Hashtable<String, String> codici = new Hashtable<String, String>();

		for(int m=1; m<=getNumMaxMod();m++){
			String modello = Util.formNum(8,m);
			for(int r=primaRiga; r<=ultimaRiga;r++){
				String riga = Util.formNum(3,r);

				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)){
					/* se esiste il rigo */
					String codice = quadro + riga + codice_tributo +modello;
					if(L(codice)==0)
						DIA( ((InfUnico)d.getInf()).BLOCCANTE_NO_BP, 
								"1016",
								codice,
								"", ""
							);
					else {
						// codici maps each code value to the first field that carried it, so a
						// second occurrence anywhere in the table raises 5087.
						if(codici.containsKey(S(codice))){
								DIA( ((InfUnico)d.getInf()).BLOCCANTE_NO_BP, 
										"5087",
										codice,
										S(codice)
									);
						}else{
								codici.put(S(codice), codice);
						}
					}

					codice = quadro + riga + importo +modello;
					if(L(codice)==0)
						DIA( ((InfUnico)d.getInf()).BLOCCANTE_NO_BP, 
								"1016",
								codice,
								"", ""
							);
				}
			}
		}

		if(quadro.equals("GC")){
			controllaConEccedenzaGN();
		}
	}

	/**
	 * Column codes shared by the row checks and by the GC/GN comparison.
	 */
	String codice_tributo = "001";
	String importo = "002";

	int rc;

	/**
	 * Returns the amount of the first GC row whose code matches, scanning modules and this
	 * section's row range, or 0 when none matches. A GN code that is absent from GC is therefore
	 * compared against 0.
	 */
	private long restituisciEccedenzaGC(String codiceTributo){

		for(int m=1; m<=getNumMaxMod();m++){
			String modello = Util.formNum(8,m);
			for(int r=primaRiga; r<=ultimaRiga;r++){
				String riga = Util.formNum(3,r);

				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)){
					/* se esiste il rigo */
					String codice_trib = S("GC" + riga + codice_tributo + modello);
					if(codice_trib.equals(codiceTributo))
						/* importo del rigo GC con lo stesso codice tributo */
						return L("GC" + riga + importo + modello);
				}
			}
		}
		return 0;
	}

	private void controllaConEccedenzaGN(){

		String diagn = "5470";

		// Message 5470 is used unless ASSISTENZA is set and rc is not 4.
		if (((InfUnico)d.getInf()).ASSISTENZA && rc != 4) diagn = "5467";
		int m;

		for(m=1; m<=doc.dich.maxModuliDaQuadro("GN");m++){
			String modello = Util.formNum(8,m);
			for(int r=primaRiga; r<=ultimaRiga;r++){
				String riga = Util.formNum(3,r);

				if (doc.dich.esisteQuadroRigaModello("GN", riga, modello)){
					/* se esiste il rigo */
					/* Segnala la differenza */
					String codice = "GN" + riga + importo + modello;
					String tributo = S("GN" + riga + codice_tributo + modello);
					long calcolato = restituisciEccedenzaGC(tributo);
					if(L(codice)>calcolato){
						DIA( rc, 
								diagn,
								"GC", Util.format(calcolato),
								L(codice) 
							);
					}
				}
			}
		}

				
	}

	public SezioneEccedenzeTrasferiteConsolidato( Trace d, ContenutoDocumento doc, String quadro, long numMaxMod,
												  int primaRiga, int ultimaRiga, int rc ){
		super( d, doc, quadro, numMaxMod, primaRiga, ultimaRiga );
		this.rc = rc;
	}
	/**
	 * Without an rc argument, rc defaults to 0.
	 */
	public SezioneEccedenzeTrasferiteConsolidato( Trace d, ContenutoDocumento doc, String quadro, long numMaxMod,
												  int primaRiga, int ultimaRiga ){
		this( d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, 0);
	}
}
