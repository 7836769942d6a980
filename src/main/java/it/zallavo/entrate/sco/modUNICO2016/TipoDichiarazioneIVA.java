package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.liquidatori2014.TipoDichiarazione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class TipoDichiarazioneIVA extends TipoDichiarazione{

	private String casella_VO; 
	private String casella_IVA_base;
	private String data_inizio;
	private String data_fine;
	private String data_carica;
	private String codice_carica;
	private String numero_moduli_IVA;
	private String partita_IVA;
	
	public TipoDichiarazioneIVA(Trace d, ContenutoDocumento doc, String quadro, String[] quadri, int prog_invio, int num_invio, String casella_tipo_dichiarazione, String casella_VO,
			String casella_IVA_base, boolean is_integrativa,String partita_IVA, String numero_moduli_IVA)
	{
		this (d,doc,quadro,quadri, prog_invio,num_invio,casella_tipo_dichiarazione,casella_VO,
				casella_IVA_base, is_integrativa,partita_IVA, numero_moduli_IVA,"","","","");
	}
	
	/**
	 * Costruttore dell'oggetto per i controlli del quadro VO.
	 * 
	 * @param casella_VO	codice che indica se presentare VO
	 * @param casella_IVA_base	importo da pagare o credito di una apertura di partita iva
	 */
	public TipoDichiarazioneIVA(Trace d, ContenutoDocumento doc, String quadro, String[] quadri, int prog_invio, int num_invio, String casella_tipo_dichiarazione, String casella_VO,
			String casella_IVA_base, boolean is_integrativa, String partita_IVA, 
			String numero_moduli_IVA, String data_inizio, String data_fine, String codice_carica, String data_carica)
	{
		super(d, doc, quadro, quadri, prog_invio, num_invio,casella_tipo_dichiarazione,is_integrativa);
		this.casella_VO = casella_VO;
		this.casella_IVA_base = casella_IVA_base;
		this.partita_IVA = partita_IVA;
		this.data_inizio = data_inizio;
		this.data_fine = data_fine;
		this.codice_carica = codice_carica;
		this.data_carica = data_carica;
		this.numero_moduli_IVA = numero_moduli_IVA;
	}
	
	protected void liquidaComponente()
	{

		super.liquidaComponente();

		// Counts modules that hold at least one VA row; 0 means no IVA modules are presented,
		// which picks the else branch below.
		int numMaxModIVA = numModuliIVA(); //numero di moduli IVA da VO
		inserisciCampo( numero_moduli_IVA, Integer.toString(numMaxModIVA) );
		// A partita IVA field valued "0" is rewritten as eleven zeros.
		if ( S(partita_IVA).equals("0") ) 
			inserisciCampo( partita_IVA, "00000000000" );
		
		
		if (numMaxModIVA > 0) 
		{  //Se si presentano moduli IVA
			String codice = casella_VO;
			// Codes 1 and 2 in the VO box conflict with presenting IVA modules and raise
			// diagnostic 1501.
			if ( L(codice) == 1 || L(codice)  == 2) // La scelta di presentare un VO non è rilevante...
				DIA(d.getInf().BLOCCANTE_NO_BP, "1501", restituisciCodiceCampo("XX"+codice), S(codice) ); 
			
			codice = partita_IVA;
			if ( L(codice) == 0 )               //...controlla partita IVA 
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX"+codice), "" );
			
			codice = numero_moduli_IVA;
			if ( L(codice) == 0 )  //...controlla numero moduli IVA
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX"+codice), "" );
			
			// The numMaxModIVA test repeats the outer one; data_inizio must not be null here,
			// since equals is called on it directly.
			if ( numMaxModIVA > 0 &&  ! data_inizio.equals("") ) // controllo presenza modulo in data successiva a data fine attività
			{ 
				boolean cavallo = false; 
				if ( L(data_inizio) != 0 && L(data_fine) != 0 ){
					// Characters 4 to 8 are compared, so the dates are expected in DDMMYYYY form;
					// differing years mark a period spanning two years.
					if ( ! S(data_inizio).substring(4, 8).equals(S(data_fine).substring(4, 8)) )
						cavallo = true; //periodo cavallo 
				}
				int anno_carica = 0;
				// Same DDMMYYYY layout assumed; anno_carica stays 0 when the field is empty, and 0
				// fails the anno_carica > 0 test.
				if ( L(data_carica) != 0 )anno_carica = Integer.parseInt(S(data_carica).substring(4,8));

				codice = casella_tipo_dichiarazione;
				// Because && binds tighter than ||, a spanning period triggers 1343 alone; the
				// carica code 3 or 4 triggers it only with a valid year earlier than
				// ANNO_PRESENTAZIONE.
				if ( cavallo == true //se in periodo cavallo
						
						|| ( L(codice_carica) == 3 || L(codice_carica) == 4 ) //oppure c'è una carica  di liquidatore o curatore
					 && ( anno_carica  > 0 && anno_carica < d.getInf().getAnnoPresentazione() ) ) //e di una anno precedente a quello di presentazione
						DIA(d.getInf().BLOCCANTE_NO_BP, "1343", restituisciCodiceCampo("XX"+codice), S(codice) ); 
			}
		}
		else 
		{ // Se non si presentano moduli IVA
			// Without IVA modules, any value in the base IVA box is inconsistent and raises 1503.
			String codice = casella_IVA_base;
			if ( L(codice) != 0 )
			{
				DIA(d.getInf().BLOCCANTE_NO_BP , "1503", restituisciCodiceCampo("XX"+codice), S(codice) );
			}
		}
		
		return;
	}
	
	/**
	 * Conta i moduli che contengono almeno un quadro VA.
	 */
	private int numModuliIVA()
	{
		// Starts from the module count and decrements for each module without a VA row; e.g. 3
		// modules with VA only in module 2 gives 1.
		int nMod = doc.dich.maxModuli();
		for(int m = 1; m <= doc.dich.maxModuli(); m++)
			if (!esisteQuadroVAModulo(Util.formNum(8, m)))
				nMod--;
		return nMod;
	}
	
	/**
	 * Verifica se esiste almeno un VA nel modello
	 *
	 * @param		modulo	numero del modulo su cui cercare
	 * @return					stato di esistenza del quadro
	 */
	private boolean esisteQuadroVAModulo(String modulo)
	{
		// Only rows 1 to 15 of VA are checked; a module whose VA rows all lie outside that range
		// counts as having no VA.
		for(int r= 1; r <= 15; r++)
			if( doc.dich.esisteQuadroRigaModello("VA", Util.formNum(3, r), modulo) )
				return true;
		return false;
	}

}
