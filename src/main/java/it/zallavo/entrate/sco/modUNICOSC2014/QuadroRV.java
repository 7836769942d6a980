/*
 * Builds the RV form of the return as a tree of sections and runs consistency checks while
 * building it. A reconciliation section for rows 1 to 9 is added once for all modules. Each module
 * from 1 to getNumMaxMod() then gets four addable sections covering rows 10–32, 33–65, 68–71 and
 * 72–75, and each is filled with child sections for its row ranges. Field keys join the form code,
 * a three-digit row, a three-digit column and formNum(8, m) for the module. The checks read these
 * keys with L and S and raise messages through DIA.
 */
package it.zallavo.entrate.sco.modUNICOSC2014;
import it.zallavo.entrate.sco.modUNICOSC2016.OpStraordinarieRetrodatazioneInteressiPassivi;
import it.zallavo.entrate.sco.modUNICOSC2016.OpStraordinariePerditeFiscali;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.SezioneAggiungibile;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.OpStraordinarieAvanzo;
import it.zallavo.entrate.sco.modUNICO2016.OpStraordinarieDatiOperazione;
import it.zallavo.entrate.sco.modUNICO2014.OpStraordinarieDatiSocieta;
import it.zallavo.entrate.sco.modUNICO2016.OpStraordinarieDisavanzo;
import it.zallavo.entrate.sco.modUNICO2016.OpStraordinariePatrimonioNetto_CapitaleSociale;
import it.zallavo.entrate.sco.modUNICO2016.OpStraordinarieRiserveFondiAltriDati;
import it.zallavo.entrate.sco.modUNICO2014.SezioneRiconciliazione;

public class QuadroRV extends Quadro{
	public QuadroRV(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, String modello) {
		super(d, doc, "RV", quadroDaLiquidare);
		
		Sezione sezI;
		Sezione sezII;
		Sezione sezIII;
		// Set once per module and read by the checks of both section III and section IV.
		boolean presenza_errata;
	
		//PRIMA SEZIONE DEL QUADRO RV
		aggiungi(new SezioneRiconciliazione(d,doc,getNumMaxMod(),
				1,9));
		for (int m=1;m<=getNumMaxMod();m++){
			/*******************************************************************
			 * calcolo dati sezione I
			 *******************************************************************/
			sezI = new SezioneAggiungibile(d,doc,getQuadro(),m,10,32);
			aggiungi (sezI);
			// controllo su dati societa
			// sul primo modulo, se la sezione I e' aggiungibile, RV010 colonna 1 deve essere compilato
			if(m==1 && sezI.isAggiungibile){
				if(L("RV01000100000001")==0)
					DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1016",
						 "RV01000100000001",
						 S("RV01000100000001"));
			}
			
			sezI.aggiungi(new OpStraordinarieDatiSocieta(
				d,
				doc,
				getQuadro(),
				m,
				10));
			// Company data and operation data both start at row 10; only the operation data also
			// receives the section's addable flag.
			sezI.aggiungi(new OpStraordinarieDatiOperazione(
				d,
				doc,
				getQuadro(),
				m,
				10,sezI.isAggiungibile));
			sezI.aggiungi(new OpStraordinariePatrimonioNetto_CapitaleSociale(
				d,
				doc,
				getQuadro(),
				m,
				18,sezI.isAggiungibile));
			Sezione sez = new OpStraordinariePerditeFiscali(
				d,
				doc,
				getQuadro(),
				m,
				27,29);
			sezI.aggiungi(sez);
			sez = new OpStraordinarieRetrodatazioneInteressiPassivi(
				d,
				doc,
				getQuadro(),
				m,
				30,32);
			sezI.aggiungi(sez);
	
			//SECONDA SEZIONE DEL QUADRO RV
			sezII = new SezioneAggiungibile(d,doc,getQuadro(),m,33,65,
				new int[]{39, 40, 41, 42, 44, 45, 46, 47});

			// The extra array passed to section II lists rows 39–42 and 44–47, which lie inside
			// the row ranges given to the two blocks added below.
			aggiungi(sezII);
			sezII.aggiungi(new OpStraordinarieDatiSocieta(
				d,
				doc,
				getQuadro(),
				m,
				33,sezII.isAggiungibile));
			// The rows 37–42 block and the rows 43–47 block both get row 33, the first row of this
			// section, as a further argument.
			sezII.aggiungi(new OpStraordinarieDisavanzo(
				d,
				doc,
				getQuadro(),
				m,
				37, //riga RV03701
				42, // ULTIMAriga RV04201
				33));
			sezII.aggiungi(new OpStraordinarieAvanzo(
				d,
				doc,
				getQuadro(),
				m,
				43, // riga RV04301
				47, // ULTIMAriga RV04701
				33));
			sezII.aggiungi(new OpStraordinarieRiserveFondiAltriDati(
				d,
				doc,
				getQuadro(),
				m,
				48 ));
			sez = new OpStraordinariePerditeFiscali(
				d,
				doc,
				getQuadro(),
				m,
				60, // riga RV06001
				62); // ULTIMAriga RV06201
			sezII.aggiungi(sez);
			sez = new OpStraordinarieRetrodatazioneInteressiPassivi(
				d,
				doc,
				getQuadro(),
				m,
				63, // riga RV06301
				65); //ULTIMAriga RV06501
			sezII.aggiungi(sez);

			//TERZA SEZIONE DEL QUADRO RV
			presenza_errata = true;

			// la presenza delle sezioni III e IV e' corretta solo se RV010 colonna 1 vale 1,
			// oppure se RV010 e RV033 colonna 1 non sono compilati; altrimenti messaggio "4175"
			if ((L("RV010001"+Util.formNum(8,m))==1)||(L("RV010001"+Util.formNum(8,m))==0&&L("RV033001"+Util.formNum(8,m))==0))
				presenza_errata = false;
			// Example: RV010 column 1 equal to 2 leaves presenza_errata true, so 4175 fires if
			// this section can be added; RV010 and RV033 both 0 clear it.
			sezIII = new SezioneAggiungibile(d,doc,getQuadro(),m,68,71);
			aggiungi(sezIII);
			sezIII.aggiungi(new OpStraordinarieDatiSocieta(
				d,doc,
				getQuadro(),m,
				68,	sezIII.isAggiungibile));
			// 4175 uses the CONFERMA level, not the blocking level used for 1016, and points at
			// column 1 of the section's first row for module m.
			if (presenza_errata&&sezIII.isAggiungibile)
				DIA(((InfUnico)d.getInf()).CONFERMA,"4175","RV068001"+Util.formNum(8,m)
					,S("RV068001"+Util.formNum(8,m)));

			//QUARTA SEZIONE DEL QUADRO RV
			sezIII = new SezioneAggiungibile(d,doc,getQuadro(),m,72,75);
			// sezIII is reused for section IV, so the check below reads the flag of this newly
			// built section.
			aggiungi(sezIII);
			sezIII.aggiungi(new OpStraordinarieDatiSocieta(d,doc,
				getQuadro(),m, 72,sezIII.isAggiungibile));
			if (presenza_errata && sezIII.isAggiungibile)
				DIA(((InfUnico)d.getInf()).CONFERMA,"4175","RV072001"+Util.formNum(8,m),
					S("RV072001"+Util.formNum(8,m)));
		}
	}
}
