/*
 * Computes the gross income tax for one row and column from land, building, total income,
 * deduction, taxable income and pension amounts passed in. It writes the result to the row's field
 * and checks it with controllaMoltiplicazione. Two exemption cases give zero. Otherwise the tax
 * comes from the bracket table, excluding the share due on sportiviTitoloImposta_ACE.
 */
package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

public class ImpostaLorda extends Riga {

	private float totaleTerreni = 0;
	private float totaleFabbricati = 0;
	private float totaleFabbricatiCedolare = 0;
	private float redditoComplessivo = 0;
	private float deduzioneAbitazione = 0;
	private float redditoImponibile = 0;
	private float sportiviTitoloImposta_ACE = 0;
	private float pensione = 0;
	private int giorni_pensione = 0;
	private int colonna = 0;
	/**
	 * Stays true only when the column constructor is called directly; the other two constructors
	 * clear it.
	 */
	boolean is730 = true;

	public ImpostaLorda(Trace pTrace, ContenutoDocumento pD, String pQuadro){
		this(pTrace, pD, pQuadro, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0);
		is730 = false;
	}
	public ImpostaLorda(Trace pTrace, ContenutoDocumento pD, String pQuadro, int pRiga, float n1, float n2, float n3, float n4, float n5, float n6, float n7, float n8, int i1){
		// Defaults the column to 1.
		this(pTrace, pD, pQuadro, pRiga, 1, n1, n2, n3, n4, n5, n6, n7, n8, i1);
		is730 = false;
	}
	public ImpostaLorda(Trace pTrace, ContenutoDocumento pD, String pQuadro, int pRiga, int pColonna, float n1, float n2, float n3, float n4, float n5, float n6, float n7, float n8, int i1){
		super(pTrace, pD, pQuadro, pRiga);
		totaleTerreni = n1;
		totaleFabbricati = n2;
		totaleFabbricatiCedolare = n3;
		redditoComplessivo = n4;
		deduzioneAbitazione = n5;
		redditoImponibile = n6;
		sportiviTitoloImposta_ACE = n7;
		pensione = n8;
		giorni_pensione = i1;
		colonna = pColonna;
	}
	protected void liquidaComponente(){
		
		float imposta = determinazioneImposta();
		// The field code joins the section, the row and column formatted with Util.formNum(3,
		// ...), and a fixed suffix.
		inserisciCampo(quadro + Util.formNum(3, nRiga) + Util.formNum(3, colonna) + "00000001", imposta);
		controllaMoltiplicazione(quadro + Util.formNum(3, nRiga) + Util.formNum(3, colonna) + "00000001", imposta, d.getInf().CONFERMA);
	}
	public float determinazioneImposta(){
		float imposta = 0;
		float pensione_rapportata = 0;
		// Annualises the pension: 3000 over 146 days gives 3000*365/146 = 7500, which is still
		// inside the 7500 limit. With zero days the value stays 0, which rules out the first
		// exemption.
		if (giorni_pensione != 0) pensione_rapportata = (pensione * 365)/giorni_pensione;
		// The first exemption covers a low annualised pension, with income made only of land up to
		// 186, the deduction and the pension. The second covers land and buildings, cedolare
		// included, up to 500 that make up all of a positive income. Both compare floats exactly.
		if ((pensione_rapportata > 0) && (pensione_rapportata <= 7500) && 
				(redditoComplessivo == totaleTerreni + deduzioneAbitazione + pensione)
				&& (totaleTerreni <= 186) ){
			imposta = 0;
		}
		else if ((totaleTerreni + totaleFabbricati + totaleFabbricatiCedolare) <= 500
				&& redditoComplessivo > 0
				&& redditoComplessivo == totaleTerreni + totaleFabbricati){
			imposta = 0;
		}
		else{
			// Tax is computed on the combined base, then the tax on the ACE amount alone is
			// subtracted. For 20000 with 0 ACE: 3450 + 0.27*5000 = 4800.
			float impostaLorda = liquidaImpostaDaScaglioni2007(redditoImponibile+sportiviTitoloImposta_ACE);
			float impostaLordaC3 = liquidaImpostaDaScaglioni2007(sportiviTitoloImposta_ACE);
			imposta = impostaLorda-impostaLordaC3;		
		}	
		if (imposta < 0) imposta = 0;
		return imposta;
	}

	/**
	 * Each bracket starts from the tax due at its lower bound. 23% of 15000 is 3450; adding 27% of
	 * 13000 gives 6960 at 28000, then 17220 at 55000 and 25420 at 75000. Results are rounded to
	 * whole units.
	 */
	public float liquidaImpostaDaScaglioni2007(double imponibile){
		float imposta = 0;
		if (imponibile <= 15000)imposta = (float) (Math.round(0.23*imponibile));
		if (imponibile > 15000 && imponibile <= 28000)imposta = (float) (Math.round(3450+0.27*(imponibile-15000)));
		if (imponibile > 28000 && imponibile <= 55000)imposta = (float) (Math.round(6960+0.38*(imponibile-28000)));
		if (imponibile > 55000 && imponibile <= 75000)imposta = (float) (Math.round(17220+0.41*(imponibile-55000)));
		if (imponibile > 75000)imposta = (float) (Math.round(25420+0.43*(imponibile-75000)));
		return imposta;
	}
	
	
}
