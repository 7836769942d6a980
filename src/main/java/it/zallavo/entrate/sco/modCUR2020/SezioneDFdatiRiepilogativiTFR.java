/*
 * Checks one module of the DF section, which holds the summary TFR data of a certificate, on its
 * single row (riga 001). It tests which fields are present and whether the amounts agree, and
 * reports each breach through DIA, tagged with the recipient's fiscal code. The caller passes in
 * the module and three flags (BE or BF, all-TFR, complete TFR and benefits), and these decide some
 * of the checks. The checks do not depend on one another, so one run can raise several messages.
 */
package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

/**
 * Classe "SezioneDFdatiRiepilogativiTFR" in quanto deve effettuare il controllo del quadro "DF" 
 * (dati riepilogativi del TFR) di un certificato unico
 *
 */
public class SezioneDFdatiRiepilogativiTFR extends Sezione 
{
	// variabili
	private String valueCfPerc = null;
	/**
	 * Used both as the severity passed to DIA and to choose the message code: equal to CONFERMA
	 * keeps the base code, any other value adds 100, so one check has two code ranges.
	 */
	private int codError = 0; // contiene valore di errore o di attenzione
	/**
	 * Module suffix appended to every field key and passed to esisteCampo, so it must be in the
	 * same form the document uses for module numbers.
	 */
	private String modulo = null;
	/**
	 * Only when true may field 909 be present (message 6046).
	 */
	private boolean isBEoBF = false;
	/**
	 * When true, fields 909 and 910 are rejected (messages 7060 and 6048).
	 */
	private boolean isTuttoTFR = false;
	/**
	 * When true, field 916 is rejected (message 6052).
	 */
	private boolean isTFRePrestazioniCompleto = false;
		
	
	/**
	* Costruttore per inizializzare gli oggetti e i parametri utilizzati nella procedura
	*/
	public SezioneDFdatiRiepilogativiTFR (Trace d, ContenutoDocumento doc, String percipiente, int codGravError, boolean BEoBF, boolean sezioneTuttoTFR, boolean isCompleto, String mod)
	{
		super (d, doc, "DF");
		valueCfPerc = percipiente;
		codError = codGravError;
		isBEoBF = BEoBF;
		isTuttoTFR = sezioneTuttoTFR;
		isTFRePrestazioniCompleto = isCompleto;
		modulo = mod;
	}
		
	
	/**
	* Controlli per la Sezione componenti "DF" (dati riepilogativi del TFR)
	*/
	@Override
	protected void liquidaComponente()
	{
		// var
		String riga = "001"; // per singola riga
		// per utilizzare lo stesso codice di errore su entrambe le verifiche
		int codMessErr = codError == d.getInf().CONFERMA ? 0 : 100;

		// identifica se il titolo e' "G", "H" o "L"
		boolean isTitoloGHL = S(quadro+riga+"870"+modulo).equals("G") || S(quadro+riga+"870"+modulo).equals("H") | S(quadro+riga+"870"+modulo).equals("L");
			
		// With title G, H or L in field 870, field 894 must be absent.
		if (isTitoloGHL && doc.dich.esisteCampo(quadro, riga, "894", modulo))
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "" + (6030), (quadro+riga+"894"+modulo),  "", "", "",  valueCfPerc);
		}
		// Holds the key of field 874, not its value; L reads it as a number, and the value 1
		// exempts a module from the checks guarded by it.
		String naturaIscritto = quadro+riga+"874"+modulo;
		// Both rates A96 and A97 together are rejected unless field 874 is 1.
		if (L(naturaIscritto) != 1 && doc.dich.esisteCampo(quadro, riga, "A96", modulo) && doc.dich.esisteCampo(quadro, riga, "A97", modulo))
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "" + (6031), (quadro+riga+"A96"+modulo),  "", "", "",  valueCfPerc);
		}
		// If field 881 is present, the rate in A96 must be exactly 20; the test is an exact double
		// comparison, with no tolerance.
		if (doc.dich.esisteCampo(quadro, riga, "881", modulo) && doc.dich.esisteCampo(quadro, riga, "A96", modulo)
			&& D(quadro+riga+"A96"+modulo) != 20)
		{
			DIA(codError, "" + (6032+codMessErr), (quadro+riga+"A96"+modulo),  "", "", "",  valueCfPerc);
		}
		// B96 requires A96, just as B97 requires A97 below.
		if (!doc.dich.esisteCampo(quadro, riga, "A96", modulo) && doc.dich.esisteCampo(quadro, riga, "B96", modulo))
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "" + (6033), (quadro+riga+"B96"+modulo),  "", "", "",  valueCfPerc);
		}
		if (!doc.dich.esisteCampo(quadro, riga, "A97", modulo) && doc.dich.esisteCampo(quadro, riga, "B97", modulo))
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "" + (6034), (quadro+riga+"B97"+modulo),  "", "", "",  valueCfPerc);
		}
		if (isTitoloGHL && doc.dich.esisteCampo(quadro, riga, "898", modulo))
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "" + (6035), (quadro+riga+"898"+modulo),  "", "", "",  valueCfPerc);
		}
		// 899
		// somma dei campi che concorrono al totale imponibile
		double totaleImponibile = D(quadro+riga+"899"+modulo);
		// Adds the amounts that make up the taxable total and subtracts 898 and 907. Only a 899
		// above this sum by more than 3 is flagged; for example, a sum of 9500 lets 899 go up to
		// 9503, while 9504 raises 6036, and a lower 899 passes.
		double somma = D(quadro+riga+"824"+modulo)+D(quadro+riga+"828"+modulo)+D(quadro+riga+"830"+modulo)+D(quadro+riga+"832"+modulo)+D(quadro+riga+"840"+modulo)+D(quadro+riga+"844"+modulo)+D(quadro+riga+"849"+modulo)+
					   D(quadro+riga+"851"+modulo)+D(quadro+riga+"862"+modulo)+D(quadro+riga+"866"+modulo)+D(quadro+riga+"869"+modulo)+D(quadro+riga+"871"+modulo)+D(quadro+riga+"876"+modulo)+
					   D(quadro+riga+"878"+modulo)+D(quadro+riga+"884"+modulo)+D(quadro+riga+"886"+modulo)-D(quadro+riga+"898"+modulo)-D(quadro+riga+"907"+modulo)+D(quadro+riga+"908"+modulo);
		// 3 Euro di tolleranza
		if (totaleImponibile > somma+3) 
		{
			DIA(codError, "" + (6036+codMessErr), (quadro+riga+"899"+modulo),  "", "", "",  valueCfPerc);
		}
		// 900
		// 1 Euro di tolleranza
		double aliquota1 = D(quadro+riga+"A96"+modulo);
		double aliquota2 = D(quadro+riga+"A97"+modulo);
		// The tax in 900 is recomputed only when field 874 is not 1 and 881 is absent.
		if (L(naturaIscritto) != 1 && !doc.dich.esisteCampo(quadro, riga, "881", modulo)) 
		{
			// arrotondamento a 2 decimali
			double oper1 = Util.arrotondaDecimali(totaleImponibile * aliquota1 / 100, 2);
			double oper2 = Util.arrotondaDecimali(totaleImponibile * aliquota2 / 100, 2);
			// The tax is 899 times the rate over 100, rounded to 2 decimals; for example, 10000 at
			// 23 gives 2300, so 900 may be between 1299 and 2301. Because of the else-if, A97 is
			// checked only when the A96 test did not fire, so at most one of 6037 and 6038 is
			// raised.
			if (doc.dich.esisteCampo(quadro+riga+"A96"+modulo) && (Math.abs(D(quadro+riga+"900"+modulo) - oper1) > 1))
			{
				DIA(d.getInf().BLOCCANTE_NO_BP, "" + (6037), quadro+riga+"900"+modulo,  "", "", "",  valueCfPerc); 
			}
			else if (doc.dich.esisteCampo(quadro+riga+"A97"+modulo) && (Math.abs(D(quadro+riga+"900"+modulo) - oper2) > 1))
			{
				DIA(d.getInf().BLOCCANTE_NO_BP, "" + (6038), quadro+riga+"900"+modulo,  "", "", "",  valueCfPerc);
			}
		}
		// 901
		if (doc.dich.esisteCampo(quadro, riga, "901", modulo) && !doc.dich.esisteCampo(quadro, riga, "818", modulo))
		{
			DIA(codError, "" + (6040+codMessErr), (quadro+riga+"901"+modulo),  "", "", "",  valueCfPerc);
		}
		// il 901 e' ammesso solo con 862 o 866 presenti e 863 diverso da "A"
		boolean condizione = (doc.dich.esisteCampo(quadro, riga, "862", modulo) || doc.dich.esisteCampo(quadro, riga, "866", modulo)) && !S(quadro+riga+"863"+modulo).equals("A");
		// Field 901 is accepted only when 862 or 866 is present and 863 is not "A".
		if (!condizione && doc.dich.esisteCampo(quadro, riga, "901", modulo))
		{
			DIA(codError, "" + (6039+codMessErr), (quadro+riga+"901"+modulo),  "", "", "",  valueCfPerc);
		}
		// 902
		if (doc.dich.esisteCampo(quadro, riga, "902", modulo) && (D(quadro+riga+"902"+modulo) != D(quadro+riga+"803"+modulo)))
		{
			// Field 902, when present, must equal 803 exactly.
			DIA(codError, "" + (6041+codMessErr), (quadro+riga+"902"+modulo),  "", "", "",  valueCfPerc);
		}
		// 903
		if (!doc.dich.esisteCampo(quadro, riga, "916", modulo) && !doc.dich.esisteCampo(quadro, riga, "917", modulo)  && !doc.dich.esisteCampo(quadro, riga, "802", modulo) && doc.dich.esisteCampo(quadro, riga, "903", modulo))
		{
			// Field 903 needs at least one of 916, 917 or 802.
			DIA(codError, "" + (6042+codMessErr), (quadro+riga+"903"+modulo),  "", "", "",  valueCfPerc);
		}
		// 904
		if (D(quadro+riga+"904"+modulo) > D(quadro+riga+"903"+modulo)+1)
		{
			// 904 may exceed 903 by at most 1; a larger excess is only a warning.
			DIA(d.getInf().WARNING_CONTROLLI, "" + (6043), quadro+riga+"904"+modulo,  "", "", "",  valueCfPerc);
		}
		// 905
		if (!doc.dich.esisteCampo(quadro, riga, "916", modulo) && !doc.dich.esisteCampo(quadro, riga, "917", modulo) && !doc.dich.esisteCampo(quadro, riga, "801", modulo) && doc.dich.esisteCampo(quadro, riga, "905", modulo))
		{
			// Field 905 needs at least one of 916, 917 or 801.
			DIA(codError, "" + (6044+codMessErr), (quadro+riga+"905"+modulo),  "", "", "",  valueCfPerc);
		}
		// 906
		if (D(quadro+riga+"906"+modulo) > D(quadro+riga+"905"+modulo)+1)
		{
			DIA(d.getInf().WARNING_CONTROLLI, "" + (6045), (quadro+riga+"906"+modulo),  "", "", "",  valueCfPerc);
		}
		
		
		// il 909 e' ammesso solo per BE o BF
		if (!isBEoBF && doc.dich.esisteCampo(quadro, riga, "909", modulo))
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "" + (6046), quadro+riga+"909"+modulo,  "", "", "",  valueCfPerc);
		}
		
		
		// 909
		// importo massimo compensabile, mai negativo
		double sommaCompensazione = D(quadro+riga+"903"+modulo)+D(quadro+riga+"905"+modulo)-D(quadro+riga+"900"+modulo);
		double sommaCompensazioneTot;
		if (sommaCompensazione < 0)
		{
			sommaCompensazioneTot = 0;
		}
		else
		{
			sommaCompensazioneTot = sommaCompensazione;
		}
		// se maggiore di 3 Euro non e' corretto
		if (D(quadro+riga+"909"+modulo) > sommaCompensazioneTot+3)
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "" + (6047), quadro+riga+"909"+modulo,  "", "", "",  valueCfPerc);
		}
		// With the all-TFR flag, a present 909 is rejected even if its amount is within the limit
		// above.
		if (doc.dich.esisteCampo(quadro, riga, "909", modulo) && isTuttoTFR)
		{
			DIA(codError, "" + (7060+codMessErr), (quadro+riga+"909"+modulo),  "", "", "",  valueCfPerc);
		}
		// 910
		if (doc.dich.esisteCampo(quadro, riga, "910", modulo) && isTuttoTFR)
		{
			DIA(codError, "" + (6048+codMessErr), (quadro+riga+"910"+modulo),  "", "", "",  valueCfPerc);
		}
		// 913 o 914 richiedono il 912
		if (!doc.dich.esisteCampo(quadro, riga, "912", modulo) && (doc.dich.esisteCampo(quadro, riga, "913", modulo) || doc.dich.esisteCampo(quadro, riga, "914", modulo)))
		{
			// A present 913 or 914 requires 912, and the message points at 912.
			DIA(codError, "" + (7073+codMessErr), (quadro+riga+"912"+modulo),  "", "", "",  valueCfPerc);
		}
		// se ci sono dei fondi pensione (916 o 917) allora non si puo' certificare il 915
		if (doc.dich.esisteCampo(quadro, riga, "915", modulo) && (doc.dich.esisteCampo(quadro, riga, "916", modulo) || doc.dich.esisteCampo(quadro, riga, "917", modulo)))
		{
			// Field 915 excludes the pension fund fields 916 and 917.
			DIA(d.getInf().BLOCCANTE_NO_BP, "" + (6049), (quadro+riga+"915"+modulo),  "", "", "",  valueCfPerc);
		}
		// con 881 uguale a 2 il 915 e' obbligatorio
		if ((L(quadro+riga+"881"+modulo) == 2) && !doc.dich.esisteCampo(quadro, riga, "915", modulo))
		{
			// When 881 is 2, field 915 is mandatory.
			DIA(d.getInf().BLOCCANTE_NO_BP, "" + (6050), (quadro+riga+"915"+modulo),  "", "", "",  valueCfPerc);
		}
		if (doc.dich.esisteCampo(quadro, riga, "915", modulo) && doc.dich.esisteCampo(quadro, riga, "916", modulo))
		{
			// 915 and 916 together are reported on 916; this partly overlaps 6049 above, so both
			// messages can come out.
			DIA(d.getInf().BLOCCANTE_NO_BP, "" + (6051), (quadro+riga+"916"+modulo),  "", "", "",  valueCfPerc);
		}
		// con TFR e prestazioni completo il 916 deve essere vuoto
		if (isTFRePrestazioniCompleto && doc.dich.esisteCampo(quadro, riga, "916", modulo))
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "" + (6052), (quadro+riga+"916"+modulo),  "", "", "",  valueCfPerc);
		}
		// il 916 richiede il 917
		if (doc.dich.esisteCampo(quadro, riga, "916", modulo) && !doc.dich.esisteCampo(quadro, riga, "917", modulo))
		{
			// A present 916 requires 917, and the message points at 917.
			DIA(d.getInf().BLOCCANTE_NO_BP, "" + (6053), (quadro+riga+"917"+modulo),  "", "", "",  valueCfPerc);
		}
			
	} // liquidaComponente
} // SezioneDFdatiRiepilogativiTFR
