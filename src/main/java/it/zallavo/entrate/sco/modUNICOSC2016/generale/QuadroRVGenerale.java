/*
 * Builds the RV section tree in the constructor. It adds one reconciliation section for rows 1 to
 * 9, then, per module, four SezioneAggiungibile groups (rows 10–32, 33–65, 68–71 and 72–75), each
 * holding its OpStraordinarie child sections. Groups are created and given their children in order
 * inside the module loop. The checks in the loop read each group's isAggiungibile flag right after
 * that group is constructed, so codes 1016 and 4175 are raised from the constructor itself.
 */
package it.zallavo.entrate.sco.modUNICOSC2016.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.SezioneAggiungibile;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.OpStraordinarieAvanzo;
import it.zallavo.entrate.sco.modUNICO2016.OpStraordinarieDatiOperazione;
import it.zallavo.entrate.sco.modUNICO2016.OpStraordinarieDatiSocieta;
import it.zallavo.entrate.sco.modUNICO2016.OpStraordinarieDisavanzo;
import it.zallavo.entrate.sco.modUNICO2016.OpStraordinariePatrimonioNetto_CapitaleSociale;
import it.zallavo.entrate.sco.modUNICO2016.OpStraordinarieRiserveFondiAltriDati;
import it.zallavo.entrate.sco.modUNICO2016.SezioneRiconciliazione;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sco.modUNICOSC2016.OpStraordinariePerditeFiscali;
import it.zallavo.entrate.sco.modUNICOSC2016.OpStraordinarieRetrodatazioneInteressiPassivi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRVGenerale extends LiquidazioneGenerale {

	public QuadroRVGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, String modello) {
		super(d, doc, "RV", quadroDaLiquidare);
		
		// RV - RACCORDO TRA VALORI CIVILISTICI E FISCALI
		Sezione sez = new SezioneRiconciliazione(d ,doc, this.getNumMaxMod(), 1, 9);
		// The reconciliation section is attached once, before the module loop, so it is not
		// repeated per module.
		this.aggiungi(sez);
		
		for (int m = 1; m <= this.getNumMaxMod(); m++) {
			// SEZ. AGGIUNGIBILE PER PRESENZA DI ALMENO UN PROSPETTO NEL MODULO (righe 10-32)
			Sezione sezI = new SezioneAggiungibile(d, doc, this.getQuadro(), m, 10, 32);
			aggiungi(sezI);
			
			// Only module 1 is checked here: when the first group can be added and RV010 column
			// 001 is zero, code 1016 is raised at the blocking level.
			if (m == 1 && ((SezioneAggiungibile)sezI).isAggiungibile && L("RV01000100000001") == 0)
				DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", "RV01000100000001", S("RV01000100000001"));

			// Dati della societa'
			sez = new OpStraordinarieDatiSocieta(d, doc, this.getQuadro(), m, 10, 1);
			sezI.aggiungi(sez); 
			
			// Dati dell'operazione
			sez = new OpStraordinarieDatiOperazione(d, doc, this.getQuadro(), m, 10,
									((SezioneAggiungibile)sezI).isAggiungibile);
			sezI.aggiungi(sez); 
			
			// Patrimonio netto e capitale sociale
			sez = new OpStraordinariePatrimonioNetto_CapitaleSociale(d, doc, this.getQuadro(), m, 18,
									((SezioneAggiungibile)sezI).isAggiungibile);
			sezI.aggiungi(sez); 
			
			// Trasferimento perdite fiscali
			sez = new OpStraordinariePerditeFiscali(d, doc, this.getQuadro(), m, 27, 29);
			sezI.aggiungi(sez); 
			
			// Trasferimento eccedenza interessi passivi per retrodatazione
			sez = new OpStraordinarieRetrodatazioneInteressiPassivi(d, doc, this.getQuadro(), m, 30, 32);
			sezI.aggiungi(sez);
			
			// SEZ. AGGIUNGIBILE PER PRESENZA DI ALMENO UN PROSPETTO NEL MODULO (righe 33-65)
			Sezione sezII = new SezioneAggiungibile(d, doc, this.getQuadro(), m, 33, 65,
					new int[]{39, 40, 41, 42, 44, 45, 46, 47});
			// The second group also receives rows 39–42 and 44–47 as an extra list. Its Disavanzo
			// (37–42) and Avanzo (43–47) children cover parts of the same range.
			aggiungi(sezII);
			
			// Dati della societa'
			sez = new OpStraordinarieDatiSocieta(d, doc, this.getQuadro(), m, 33, 2,
					((SezioneAggiungibile)sezII).isAggiungibile);
			sezII.aggiungi(sez);
	        
			// Disavanzo
			sez = new OpStraordinarieDisavanzo(d, doc, this.getQuadro(), m, 37, 42, 33);
			sezII.aggiungi(sez);
			
			// Avanzo
			sez = new OpStraordinarieAvanzo(d, doc, this.getQuadro(), m, 43, 47, 33);
			sezII.aggiungi(sez);

			// Riserve, fondi e altri dati
			sez = new OpStraordinarieRiserveFondiAltriDati(d, doc, this.getQuadro(), m, 48);
			sezII.aggiungi(sez);
			
			// Trasferimento perdite fiscali
			sez = new OpStraordinariePerditeFiscali(d, doc, this.getQuadro(), m, 60, 62);
			sezII.aggiungi(sez); 
			
			// Trasferimento eccedenza interessi passivi per retrodatazione
			sez = new OpStraordinarieRetrodatazioneInteressiPassivi(d, doc, this.getQuadro(), m, 63, 65);
			sezII.aggiungi(sez);
			
			// presenza_errata is false when RV010 column 001 is 1, or when RV010 and RV033 column
			// 001 are both 0. Any other pair, such as 0 and 1, leaves it true, and each of the two
			// groups below then raises 4175 on its first field if it can be added.
			boolean presenza_errata = true;
			
			if(L("RV010001" + Util.formNum(8,m))==1 || (L("RV010001" + Util.formNum(8,m))==0 && L("RV033001" + Util.formNum(8,m))==0))
			  presenza_errata = false;
			
			Sezione sezIII = new SezioneAggiungibile(d, doc, this.getQuadro(), m, 68, 71);
			aggiungi(sezIII);

			// Dati della societa'
			sez = new OpStraordinarieDatiSocieta(d, doc, this.getQuadro(), m, 68, 3,
					((SezioneAggiungibile)sezIII).isAggiungibile);
			sezIII.aggiungi(sez); 
			
			if(presenza_errata && ((SezioneAggiungibile)sezIII).isAggiungibile)
				DIA(((InfUnico) d.getInf()).CONFERMA,"4175","RV068001"+Util.formNum(8,m),S("RV068001"+Util.formNum(8,m)));
			
			// Reassigning sezIII does not undo the earlier aggiungi call for rows 68–71. From here
			// on the variable refers to the rows 72–75 group.
			sezIII = new SezioneAggiungibile(d, doc, this.getQuadro(), m, 72, 75);
			aggiungi(sezIII);

			// Dati della societa'
			sez = new OpStraordinarieDatiSocieta(d, doc, this.getQuadro(), m, 72, 3,
					((SezioneAggiungibile)sezIII).isAggiungibile);
			sezIII.aggiungi(sez); 
			
			if(presenza_errata && ((SezioneAggiungibile)sezIII).isAggiungibile)
				DIA(((InfUnico) d.getInf()).CONFERMA,"4175","RV072001"+Util.formNum(8,m),S("RV072001"+Util.formNum(8,m)));
		}
	}
}
