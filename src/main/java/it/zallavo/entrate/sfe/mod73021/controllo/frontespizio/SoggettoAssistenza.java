package it.zallavo.entrate.sfe.mod73021.controllo.frontespizio;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.DatiFrontespizio;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloFrontespizio;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.IndexCasella;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.IndexSoggettoAss;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.IndexSostituto;

/**
 * Controlli sezione Soggetto che presta l'assistenza fiscale
 */
public class SoggettoAssistenza extends ControlloFrontespizio implements Costanti730, IndexCasella, IndexSoggettoAss, IndexSostituto{

	String anno;
	int tipoFornitore;
	String cfFornitore;

	public SoggettoAssistenza(Trace d, ContenutoDocumento doc, String anno,int tipoFornitore,String cfFornitore) {
		this(d, new DatiFrontespizio(doc), anno,tipoFornitore,cfFornitore);
	}
	public SoggettoAssistenza(Trace d, DatiFrontespizio dati, String anno,int tipoFornitore,String cfFornitore) {
		super(d, dati);
		this.anno=anno;
		this.tipoFornitore=tipoFornitore;
		this.cfFornitore=cfFornitore;
	}
	@Override
	public void liquida() {

		// controlli sintattici
		controllaPresenzaCampo(170);
		controllaPresenzaCampo(171);
		
		int soggettoAssistenza =dati.getTipoSoggettoAss();

		String data=dati.S(170);
		// The filing date must fall within the window set by the two bounds built from "310120"
		// and "101120" plus the year.
		if(!Util.isData1compresatraData2eData3(data, "310120"+anno, "101120"+anno))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1012", 170, data, "");  

		//controllo fornitore
		if (tipoFornitore==1 && soggettoAssistenza!=1)
			DIA(d.getInf().BLOCCANTE_NO_BP, "2016", 171, "", "");

		if (soggettoAssistenza==5) {
			// soggetto che presta l'assistenza fiscale intermediario
			if (tipoFornitore!=2) {
				// tipo fornitore diverso da 2
				DIA(d.getInf().BLOCCANTE_NO_BP, "2694", 171, dati.S(171), "");
			} 
			int casellaIntegrativa= dati.getIntegrativa();
			// With intermediary type 5, box 13 may only be empty (0) or 2.
			if (casellaIntegrativa>0 && casellaIntegrativa!=2) {
				// soggetto che presta l'assistenza fiscale intermediario, dichiarazione non integrativa
				DIA(d.getInf().BLOCCANTE_NO_BP, "2695", 13, dati.S(13), "");
			} 
		}

		// controllo soggetto che presta l'assistenza fiscale --- controlli per sezioni ed elementi
		boolean sezioneSostituto= !Util.isNonValorizzato(dati.S(172));
		// Fields 154-156 count as the CAF section too, so a branch office number alone requires a
		// CAF type.
		boolean sezioneCaf = dati.esisteSezione(173,178) || dati.esisteSezione(154,156) ;			
		boolean sezioneProfessionista = dati.esisteSezione(179,185);
		boolean sezioneAssociazione = dati.esisteSezione(186,194);
		
		//	Sezione SOSTITUTO indicata ma soggetto che presta l'assistenza fiscale diverso da sostituto d'imposta
		if (sezioneSostituto && soggettoAssistenza!=1) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "2116", 171, "", "");		
		}
		//	Sezione CAF indicata ma soggetto che presta l'assistenza fiscale diverso da centro autorizzato
		if (sezioneCaf && soggettoAssistenza!=2) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "2113", 171, "", "");		
		}
		//	Sezione PROFESSIONISTA indicata ma soggetto che presta l'assistenza fiscale diverso da professionista
		if (sezioneProfessionista && soggettoAssistenza!=3) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "2114", 171, "", "");
		}
		//	Sezione ASSOCIAZIONE indicata ma soggetto che presta l'assistenza fiscale diverso da associazione
		if (sezioneAssociazione && soggettoAssistenza!=4) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "2115", 171, "", "");
		}

		// controllo soggetto che presta l'assistenza fiscale
		if (soggettoAssistenza==1) {
			// sostituto 
			if (Util.isNonValorizzato(dati.S(172)))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", 172, "", "");
			else  {
				// The withholding agent's tax code must equal field 63.
				if (!dati.S(172).equals( dati.S(63)))
					DIA(d.getInf().BLOCCANTE_NO_BP, "2017", 172, "", "");				
			}
			// verifica se flag CU ordinario della riga "Identificativi" del frontespizio risulta impostato su valore maggiore di "1"
			if(dati.I(14)>1)
				DIA(d.getInf().BLOCCANTE_NO_BP,"2824", 14,"","");
			
		} else if(soggettoAssistenza==2){
			// CAF
			int indexCfCaf = 173;
			String cfCaf = dati.S(indexCfCaf);
			controllaPresenzaCampo(indexCfCaf);
			// A tax code that differs from the supplier's is only a confirmation, not a blocking
			// error.
			if (!cfCaf.equals(cfFornitore))
				DIA(d.getInf().CONFERMA, "2019", indexCfCaf, "", "");

			if(Util.isNonValorizzato(dati.S(176)))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", 176, "", "");
			
			int indexSedeCentrale = 156;
			boolean isSedeCentrale= dati.esisteCampo(indexSedeCentrale);  //indica se la dichiarazione viene trasmessa da una sede centrale
				
			//progressivo sede 
			int indexProgSede=155;
			String progSede=dati.getProgressivoSede() ;
			boolean presenzaProgSede=(progSede.length()>0);
			
			if (presenzaProgSede) {
				// A present branch number must be exactly five digits. For example, "00012" passes
				// and "12" gives 2987.
				if (progSede.length()!=5)	
					DIA(d.getInf().BLOCCANTE_NO_BP, "2987", indexProgSede, "", "");
				if (!Util.isNumericoAssoluto(progSede))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1011", indexProgSede, "", "") ;
				if (Util.isNonValorizzato(progSede))
					DIA(d.getInf().BLOCCANTE_NO_BP, "2988", indexProgSede, "", "");
			}
			
			// Exactly one of these must hold: head-office flag 156, or branch data (field 154 or a
			// branch number). None gives 2986, both give 2985.
			if (!dati.esisteCampo(154) && !presenzaProgSede) {
				if (!isSedeCentrale)
					DIA(d.getInf().BLOCCANTE_NO_BP, "2986", indexSedeCentrale, "", "");
			} else {
				if (isSedeCentrale)
					DIA(d.getInf().BLOCCANTE_NO_BP, "2985", indexSedeCentrale, "", "");
			}					

		}else if(soggettoAssistenza==3){
			// Professionista
			controllaPresenzaCampo(179);
			if (!dati.S(179).equals(cfFornitore))
				DIA(d.getInf().CONFERMA, "2019", 179, "", "");
			controllaPresenzaCampo(180);
			controllaPresenzaCampo(181);
			controllaPresenzaCampo(182);
			controllaPresenzaCampo(183);
			controllaPresenzaCampo(184);
		}else if(soggettoAssistenza==4){
			// Associazione di categoria
			controllaPresenzaCampo(186);		
			if (!dati.S(186).equals(cfFornitore))
				DIA(d.getInf().CONFERMA, "2019", 186, "", "");
			controllaPresenzaCampo(187);
			controllaPresenzaCampo(188);
			controllaPresenzaCampo(189);
			controllaPresenzaCampo(190);
			controllaPresenzaCampo(191);
			controllaPresenzaCampo(192);
			controllaPresenzaCampo(193);
		}


	}


}
