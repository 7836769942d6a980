/*
 * Builds the IE settlement from six sections, each created over a row range, filled with
 * components or lists, and registered through aggiungi. Section II passes the module 1 value of
 * row 000 col 001 to its increases list. Section VI computes net production using the deduction
 * mapping from getDeduzioniQuadro. ripulisciCalcolati resets to zero a fixed set of derived
 * fields, mostly in module 1.
 */
package it.zallavo.entrate.sfe.modIRA2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA2014.quadroIE.ListaVariazioniIE;
import it.zallavo.entrate.sfe.modIRA2014.quadroIE.ProduzioneNettaIE;
import it.zallavo.entrate.sfe.modIRA2014.sezioni.EsercentiArti;

/**
 * Settlement of the IE form: sections are assembled in the constructor and settled through the
 * components added with aggiungi.
 */
public class QuadroIE extends QuadroIRA {

	public QuadroIE(Trace d, ContenutoDocumento doc, String quadroDaLiquidare){
		super(d,doc,"IE",quadroDaLiquidare);
		
		//SEZIONE I
		sezioneI = new SezioneProduzione(d,doc,quadro,0,4,"00000001");
		sezioneI.aggiungi(new ComponenteProduzione(d,doc,quadro,1,true));
		sezioneI.aggiungi(new ComponenteProduzione(d,doc,quadro,2,true));
		sezioneI.aggiungi(new ComponenteProduzione(d,doc,quadro,3,true));
		aggiungi(sezioneI);
		
		//SEZIONE II
		sezioneII = new SezioneProduzione(d,doc,quadro,6,32,"00000001");
		// Read once at construction; later changes to this field do not reach the increases list
		// of rows 20 to 27.
		long maggioriRicavi = L(quadro+"000"+"001"+"00000001");
		// Each of the four lists ends on a row (11, 19, 27 and 31) whose col 1 field in module 1
		// is zeroed by ripulisciCalcolati.
		sezioneII.aggiungi(new ListaComponenti(d, doc, quadro,6,11,false,true));
		sezioneII.aggiungi(new ListaComponenti(d,doc,quadro,12,19,false,false));
		sezioneII.aggiungi(new ListaVariazioniIE(d, doc, quadro,20,27,true,true,maggioriRicavi));
		sezioneII.aggiungi(new ListaVariazioniIE(d, doc, quadro,28,31,false));
		aggiungi(sezioneII);
		
		//SEZIONE III
		impreseForfetario=new SezioneProduzione(d,doc,quadro,34,37);
		aggiungi(impreseForfetario);
		
		impreseForfetario.aggiungi(new ComponenteProduzione(d,doc,quadro,34,true));
		impreseForfetario.aggiungi(new ComponenteProduzione(d,doc,quadro,35,true));
		impreseForfetario.aggiungi(new ComponenteProduzione(d,doc,quadro,36,true));
		
		//SEZIONE IV - MODELLO 1
		produttoriAgricoliMod1 = new SezioneProduzione(d,doc,quadro,39,41);
		aggiungi(produttoriAgricoliMod1);
		
		produttoriAgricoliMod1.aggiungi(new ComponenteProduzione(d,doc,quadro,39,true));
		produttoriAgricoliMod1.aggiungi(new ComponenteProduzione(d,doc,quadro,40,false));
		
		//SEZIONE IV - MODELLO 2
		produttoriAgricoliMod2 = new SezioneProduzione(d,doc,quadro,39,41,"00000002");
		aggiungi(produttoriAgricoliMod2);
		
		produttoriAgricoliMod2.aggiungi(new ComponenteProduzione(d,doc,quadro,39,true,"00000002"));
		produttoriAgricoliMod2.aggiungi(new ComponenteProduzione(d,doc,quadro,40,false,"00000002"));
		
		
		
		//SEZIONE V
		esercentiArti=new EsercentiArti(d,doc,quadro,43,45);
		aggiungi(esercentiArti);

		esercentiArti.aggiungi(new ComponenteProduzione(d,doc,quadro,43,true));
		esercentiArti.aggiungi(new ComponenteProduzione(d,doc,quadro,44,false));
		
		//SEZIONE VI
		produzioneNetta=new ProduzioneNettaIE(getDeduzioniQuadro(),d,doc,quadro,47,58,6,7350L);
		aggiungi(produzioneNetta);
		
	}

	/**
	 * Returns null on failure, which is passed as is to ProduzioneNettaIE.
	 */
	private DeduzioniMapping getDeduzioniQuadro() {
		try{
			DeduzioniMapping.Deduzioni[] deduzioni = new DeduzioniMapping.Deduzioni[4];
			deduzioni[0] = DeduzioniMapping.Deduzioni.deduzioniArt11comma1LetA;
			deduzioni[1] = DeduzioniMapping.Deduzioni.deduzionedi1850EuroFinoA5Dip;
			deduzioni[2] = DeduzioniMapping.Deduzioni.deduzionePerRicercatori;
			deduzioni[3]= DeduzioniMapping.Deduzioni.ulterioreDeduzione;
			// The four deductions map positionally onto rows 54 to 57.
			return new DeduzioniMapping(quadro,deduzioni,new int[]{54,55,56,57});
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void ripulisciCalcolati(){
		// Each code joins the quadro, a three-digit row, a three-digit column and an eight-digit
		// module. For example, IE00500100000001 is row 5, col 1 of module 1.
		inserisciCampo("IE00500100000001", "0");
		inserisciCampo("IE01100100000001", "0");
		inserisciCampo("IE01900100000001", "0");
		inserisciCampo("IE02700100000001", "0");
		inserisciCampo("IE03100100000001", "0");
		inserisciCampo("IE03200100000001", "0");
		inserisciCampo("IE03700100000001", "0");
		inserisciCampo("IE04100100000001", "0");
		inserisciCampo("IE04100100000002", "0");
		inserisciCampo("IE04500100000001", "0");
		inserisciCampo("IE04700300000001", "0");
		inserisciCampo("IE04800300000001", "0");
		inserisciCampo("IE04900300000001", "0");
		inserisciCampo("IE05000300000001", "0");
		inserisciCampo("IE05100300000001", "0");
		inserisciCampo("IE05200300000001", "0");
		inserisciCampo("IE05300200000001", "0");
		inserisciCampo("IE05300300000001", "0");
		inserisciCampo("IE05800300000001", "0");
		
	}

	
}
