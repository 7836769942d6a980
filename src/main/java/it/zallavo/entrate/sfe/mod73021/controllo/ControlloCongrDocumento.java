/*
 * Produces the end-of-check messages for the document. liquidaComponente first runs the family
 * check and the per-subject quadro congruence checks. addMessaggi then inspects quadri A, B, C, E,
 * F and G, the frontispiece choices and the PL values for each Soggetto, and appends Messaggio
 * codes either to the declarant's list or to a shared list for every other subject. Both lists are
 * rendered as text through the 73021_messaggi resource and stored line by line as fields of the MS
 * quadro. Field codes are built as quadro, three-digit row, three-digit column and eight-digit
 * module, and every value is read with such a string.
 */
package it.zallavo.entrate.sfe.mod73021.controllo;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.documento.v4.Campo;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.DatiFrontespizio;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Fabbricati;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Terreni;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiProspettoSoggetto;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiQuadroE;
import it.zallavo.entrate.sfe.mod73021.compilazione.Messaggio;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.OneriDeducibili;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.OneriDetraibili;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.RigaProspetto;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.AltreSpese;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.IndexScelte;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.IndexScelte5;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.IndexScelte8;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.OnereNonAbbattuto;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.OnereNonAbbattutoSezI;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.OnereNonAbbattutoSezII;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.OnereNonAbbattutoSezVI;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.ControlloCongrFamiliari;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.ControlloCongrQuadroB;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.ControlloCongrQuadroE1;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.ControlloCongrQuadroE2;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.ControlloCongrQuadroF;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.ControlloCongrQuadroK;
import it.zallavo.entrate.sfe.mod73020.controllo.quadri.ControlloCongrQuadroL;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.QuadroContabile;

import java.util.ArrayList;

/**
 * 
 *	Controllo congruenza del documento
 */

public class ControlloCongrDocumento extends Liquidatore implements Costanti730, RigaProspetto
	,OneriDetraibili, OneriDeducibili, Terreni, Fabbricati{
	/**
	 * Messages for Soggetto.DIC. msgListCon collects those of every other Soggetto value. Both
	 * lists are filled during addMessaggi and read at its end.
	 */
	private ArrayList<Messaggio> msgListDich = new ArrayList<>();
	private ArrayList<Messaggio> msgListCon  = new ArrayList<>();

	public ControlloCongrDocumento( Trace d, ContenutoDocumento doc ) {
		super( d, doc );
	}
	
	/**
	 * DIC gets the declarant list. Any other value falls to the default branch, so every non-DIC
	 * subject shares msgListCon.
	 */
	private ArrayList<Messaggio> getMsgList(Soggetto soggetto){
		switch (soggetto) {
		case DIC: return msgListDich;
		default : return msgListCon;
		}
	}
	
    /**
     * The congruence checks run before the messages are built, so the message pass sees the
     * document as those checks leave it. Family data is checked once. The quadro checks run once
     * per Soggetto: K and L use the BLOCCANTE_NO_BP level and the rest use CONFERMA.
     */
    protected void liquidaComponente() {
		new ControlloCongrFamiliari(d,doc).liquida();
		for(Soggetto soggetto : Soggetto.values()) {
			new ControlloCongrQuadroE1(d,doc,soggetto,d.getInf().CONFERMA).liquida();
			new ControlloCongrQuadroE2(d,doc,soggetto,d.getInf().CONFERMA).liquida();
			new ControlloCongrQuadroB(d,doc,soggetto,d.getInf().CONFERMA).liquida();
			new ControlloCongrQuadroK(d,doc,soggetto,d.getInf().BLOCCANTE_NO_BP).liquida();
			new ControlloCongrQuadroF(d,doc,soggetto,d.getInf().CONFERMA).liquida();
			new ControlloCongrQuadroL(d,doc,soggetto,d.getInf().BLOCCANTE_NO_BP).liquida();
		}
		addMessaggi();
	}

    private void addMessaggi() {
    	// Drops any MS quadro already present, so rewriting the messages leaves no old lines
    	// beyond the new ones.
    	doc.dich.eliminaQuadro("MS");
		
		// Each subject's messages go into its own list. Within a list the order is A, B, C, E, F,
		// G, choices, then PL.
		for(Soggetto soggetto: Soggetto.values()) {
			addMessaggiQuadroA(soggetto);
			addMessaggiQuadroB(soggetto);
			addMessaggiQuadroC(soggetto);
			addMessaggiQuadroE(soggetto);
			addMessaggiQuadroF(soggetto);
			addMessaggiQuadroG(soggetto);

			addMessaggiScelte(soggetto);
			
			addMessaggiPL(soggetto);
		}
		

		// Conguaglio messages only concern the declarant and are added once, after the per-subject
		// loop, so they come last in msgListDich.
		addMessaggiConguaglio();
				
		String messaggioTotale = "";
		
		UtilizzaRisorsa mes = new UtilizzaRisorsa("73021_messaggi"); 
		 
		// Each list gets its header only when it is non-empty. Each message becomes a line made of
		// the resource description of its code plus the optional parameter, for example the
		// description of L05 followed by 526.
		if(msgListDich!=null&&msgListDich.size()>0) messaggioTotale += "DICHIARANTE: ";
		for(Messaggio campo: msgListDich) {
			String parametro = campo.getParametro();
			messaggioTotale += " "+mes.getDescrizione(campo.getCodice())+" "+(parametro==null?"":parametro)+"\n";
		}
		
		if(msgListCon!=null&&msgListCon.size()>0) messaggioTotale += "CONIUGE: ";
		for(Messaggio campo:msgListCon) {
			String parametro = campo.getParametro();
			messaggioTotale += " "+mes.getDescrizione(campo.getCodice())+" "+(parametro==null?"":parametro)+"\n";
		}
	
		// The combined text goes through Util.accapo with a width of 100 and is split back into
		// lines, one field per line.
		String txt 		= Util.accapo( 100, messaggioTotale );
		String[] out	= txt.split("\n");
		int riga		= 1;
		int modulo		= 1;
		// Each line becomes column 001 of an MS row. After row 65 the counter wraps to row 1 of
		// the next module, so 70 lines fill rows 1 to 65 of module 1 and rows 1 to 5 of module 2.
		for(int i=0;i<out.length;i++){
			doc.dich.addField(new Campo("MS" + Util.formNum(3,riga++) +"001"+ Util.formNum(8,modulo),out[i]));
			 if(riga==66) {
				 riga=1;
				 modulo++;
				}
		}
	
	}
    
    
	/**
	 * Works out how much of three quadro E amounts (row 1 columns 1 and 2, row 2 column 1) lies
	 * above 129. It also checks a 10 percent limit on row 36. When the PL balance cannot absorb
	 * the 19 percent relief on the row 1 column 1 share, it reports the transferred spending (L05)
	 * and the unabsorbed relief (L02).
	 */
	private void addMessaggiPL(Soggetto soggetto) {
		String quadroE 			= QuadroContabile.QUADROE.getValore(soggetto);
		String quadroPL 		= "PL";
		String colonna 			= DatiProspettoSoggetto.getColonnaSoggetto(soggetto);

		String codiceSpese 		= quadroE+"001001"+"00000001";
		String codice12 		= quadroE+"001002"+"00000001";
		String codice21 		= quadroE+"002001"+"00000001";
		
		// Ipotesi più favorevole, ordine di massimizzazione del recupero: 1.1, 2.1, 1.2
		long calcolato11		= 0L;
		long calcolato12		= 0L;
		long calcolato21		= 0L;	
		
		long dichiarato11 		= L(codiceSpese);
		long dichiarato12 		= L(codice12);
		long dichiarato21 		= L(codice21);		

		// The 129 deduction applies to the total of the three amounts, not to each one.
		long comodo 			= dichiarato11+dichiarato12+dichiarato21;
		long sommaE1_E2 		= comodo;

		comodo -= 129L;
		if(comodo<=0) {
			// Non recuperabile
			calcolato11 = calcolato12 = calcolato21 = 0L;
		}
		else {
			// The excess goes to 1.1 first, then 2.1, and whatever remains goes to 1.2. Example:
			// 1.1=100, 1.2=50 and 2.1=80 give 230-129=101, so 1.1 takes 100, 2.1 takes the
			// remaining 1 and 1.2 stays at 0. Only calcolato11 is used further below.
			if(comodo>dichiarato11) {
				calcolato11 = dichiarato11;
				comodo -= dichiarato11;
				if(comodo>dichiarato21) {
					calcolato21 = dichiarato21;
					calcolato12 = comodo-dichiarato21;
				}
				else {
					calcolato21 = comodo;
					calcolato12 = 0L;
				}
			}
			else {
				calcolato11 = comodo;
				calcolato21 = calcolato12 = 0L;
			}						
		}
		
		ArrayList<Messaggio> msgList = getMsgList(soggetto);
	
		long p 			= 0L;
		long w 			= 0L;
		long j 			= 0L;
		// Ten percent of PL row 137 in the subject's column, rounded. E72 is raised when quadro E
		// row 36 column 1 exceeds it, and this check runs even when the spending field tested next
		// is absent.
		long limiteDeducibile=  Math.round(0.10*D(quadroPL+ Util.formNum(3,137)+colonna+"00000001"));
		if (L(quadroE+Util.formNum(3,36)+"001"+"00000001")>limiteDeducibile) {
			msgList.add(new Messaggio("E72",soggetto));
		}
		
		// Without the row 1 column 1 field the L05 and L02 computation is skipped.
		if(!doc.esisteCampo(codiceSpese)) return;
		
		// The transfer is computed only when both the quadro E row 0 column 0 field and PL row 23
		// in the subject's column are absent.
		if(!doc.esisteCampo(quadroE+"000000"+"00000001") && !doc.esisteCampo(quadroPL+Util.formNum(3,18+5)+colonna+"00000001")){
			p 				= Math.round(0.19*calcolato11);
			j 				= doc.L(quadroPL+Util.formNum(3,18-2)+colonna+"00000001")+p;
			// j is PL row 16 plus the 19 percent relief p, minus PL rows 21 to 39 in the subject's
			// column.
			for(int i=19+2;i<=39;i++) j -= doc.L(quadroPL+Util.formNum(3,i)+colonna+"00000001");
			long speseTrasferite	= 0L;
			long detrazioneIncapiente= 0L;
			// Example with calcolato11=1000, so p=190, and PL row 16=500. If rows 21 to 39 total
			// 800, j=-110, so all 1000 is reported as transferred and 190 as not absorbed.
			if(j <= 0) {
				speseTrasferite	= calcolato11;
				detrazioneIncapiente = p;
				msgList.add(new Messaggio("L05",String.valueOf(speseTrasferite),Soggetto.DIC));
				msgList.add(new Messaggio("L02",String.valueOf(detrazioneIncapiente),Soggetto.DIC));
			}
			else {
				// Otherwise w=j-p. With rows 21 to 39 totalling 600, j=90 and w=-100, so 100 of
				// relief is not absorbed and round(100/0.19)=526 is reported as transferred. When
				// w is zero or positive, nothing is added.
				w 			= j-p;
				if(w<0) {
					detrazioneIncapiente = Math.abs(w);
					speseTrasferite	= Math.round(detrazioneIncapiente/0.19);
					msgList.add(new Messaggio("L05",String.valueOf(speseTrasferite),Soggetto.DIC));
					msgList.add(new Messaggio("L02",String.valueOf(detrazioneIncapiente),Soggetto.DIC));
				}
			}
		}
	}
    
    /**
     * Takes the number of instalments from the declarant's quadro F row 6 column 7, and reads PL
     * rows 161 and 162 in column 001. L06 needs a positive row 161, while L07 needs rows 161 and
     * 162 both at zero. At most one of them is added, and a negative row 161 adds neither.
     */
    private void addMessaggiConguaglio() {
        long nRate				= L(QuadroContabile.QUADROF.getValore(Soggetto.DIC)+"006007"+"00000001");
    	String quadroPL 		= "PL";
		long primoAcconto 		= L(quadroPL+ 161+ "001"+"00000001");
    	if(primoAcconto>0&&nRate>0) {
			 msgListDich.add(new Messaggio("L06",Soggetto.DIC));	
		}	
    	if(primoAcconto==0&&L(quadroPL+ 162+ "001"+"00000001")==0&&nRate>0) {
			 msgListDich.add(new Messaggio("L07",Soggetto.DIC));	
		}	
  	
    }
    
	/**
	 * Scans rows 1 to 6 of every module up to the highest one. The inserito flags keep A01 and A02
	 * to at most one each per subject, however many rows match.
	 */
	private void addMessaggiQuadroA(Soggetto soggetto) {
		boolean inseritoA1		= false;
		boolean inseritoA2		= false;		
		String quadroA		= QuadroContabile.QUADROA.getValore(soggetto);

		int numMaxMod		= doc.getMaxModulo(quadroA);
		
		ArrayList<Messaggio> msgList = getMsgList(soggetto);
		
		for(int indmod=1;indmod<=numMaxMod;indmod++){
			String mioModello	= Util.formNum(8,indmod);
			for(int indriga=1;indriga<=6;indriga++){
				String miaRiga	= Util.formNum(3,indriga);
				String quadroRiga	= quadroA + miaRiga;
				if(doc.dich.esisteQuadroRigaModello(quadroRiga + mioModello)){
					long titolo		= L(quadroRiga + "002"		+mioModello);
					long casiPart	= L(quadroRiga + "007"		+mioModello);
					// A01 needs a positive column 1, column 2 equal to 2 or 3, and column 7 equal
					// to 4. A02 uses column 3 instead, with column 2 equal to 4 or 7 and the same
					// column 7 value.
					if(!inseritoA1&&L(quadroRiga + "001" + mioModello)>0&&(titolo==2||titolo==3)&&casiPart==4) {
						msgList.add(new Messaggio("A01",soggetto));	
						inseritoA1=true;
					}
					if(!inseritoA2&&L(quadroRiga + "003" + mioModello)>0&&(titolo==4||titolo==7)&&casiPart==4) {
						msgList.add(new Messaggio("A02",soggetto));
						inseritoA2=true;
					}
				}
			}
		}
	}
	
	/**
	 * Same scan as for quadro A, over rows 1 to 6 of every module. B03, B04 and B05 are each added
	 * at most once per subject.
	 */
	private void addMessaggiQuadroB(Soggetto soggetto) {
		boolean inseritoB3		= false;
		boolean inseritoB4		= false;		
		boolean inseritoB5		= false;
		
		String quadroB			= QuadroContabile.QUADROB.getValore(soggetto);
		int numMaxMod			= doc.getMaxModulo(quadroB);
		
		ArrayList<Messaggio> msgList = getMsgList(soggetto);
		
		for(int indmod = 1; indmod <= numMaxMod; indmod++){
			String mioModello	= Util.formNum(8,indmod);
			for(int indriga=1;indriga<=6;indriga++){
				String miaRiga	= Util.formNum(3,indriga);
				String quadroRiga	= quadroB + miaRiga;
				if(doc.dich.esisteQuadroRigaModello(quadroRiga + mioModello)){
					long utilizzo	= L(quadroRiga + "002"		+mioModello);
					long casiPart	= L(quadroRiga + "007"		+mioModello);
					long cedolareSecca	= L(quadroRiga + "011"	+mioModello);
					if(!inseritoB3&&(utilizzo==8||utilizzo==12)) {
						msgList.add(new Messaggio("B03",soggetto));	
						inseritoB3=true;
					}
					if(!inseritoB4&&casiPart==6) {
						msgList.add(new Messaggio("B04",soggetto));	
						inseritoB4=true;
					}
					// B05 needs column 2 equal to 14 or 15 and column 11 equal to zero.
					if(!inseritoB5&&(utilizzo==14||utilizzo==15)&&cedolareSecca==0) {
						msgList.add(new Messaggio("B05",soggetto));	
						inseritoB5=true;
					}
				}
			}
		}

	}

	/**
	 * Works on two triples of PL rows in the subject's column, module 1: rows 65 to 67 and rows 68
	 * to 70. Each triple adds at most one message. When the first row is positive, a positive
	 * second row wins over a positive third, and if both are zero a message without an amount is
	 * added. When the first row is not positive, only a positive third row yields a message.
	 */
	private void addMessaggiQuadroC(Soggetto soggetto) {
		ArrayList<Messaggio> msgList = getMsgList(soggetto);
		String colonna = DatiProspettoSoggetto.getColonnaSoggetto(soggetto);
		String codiceBonusSpettante = "PL" + Util.formNum(3,65) + colonna + Codice.creaModulo(1);
		String codiceBonusRiconosciutoDic = "PL" + Util.formNum(3,66) + colonna + Codice.creaModulo(1);
		String codiceRestituzioneBonus = "PL" + Util.formNum(3,67) + colonna + Codice.creaModulo(1);
		long bonusSpettante = L(codiceBonusSpettante);
		long importoRiconosciuto = L(codiceBonusRiconosciutoDic);
		long importoRestituzione = L(codiceRestituzioneBonus);
		if (bonusSpettante>0) {
			if (importoRiconosciuto>0) {
				msgList.add(new Messaggio("C12",String.valueOf(importoRiconosciuto),soggetto));
			}
			else if (importoRestituzione>0) {
				msgList.add(new Messaggio("C14",String.valueOf(importoRestituzione),soggetto));
			}
			else {
				msgList.add(new Messaggio("C11",soggetto));
			}
		}
		else {
			if (importoRestituzione>0) {
				msgList.add(new Messaggio("C13",String.valueOf(importoRestituzione),soggetto));
			}
		}
		// importoRiconosciuto and importoRestituzione are reused for the second triple, so they
		// are reread before these tests.
		String codiceTrattSpettante = "PL" + Util.formNum(3,68) + colonna + Codice.creaModulo(1);
		String codiceTrattRiconosciutoDic = "PL" + Util.formNum(3,69) + colonna + Codice.creaModulo(1);
		String codiceRestituzioneTratt = "PL" + Util.formNum(3,70) + colonna + Codice.creaModulo(1);
		long trattSpettante = L(codiceTrattSpettante);
		importoRiconosciuto = L(codiceTrattRiconosciutoDic);
		importoRestituzione = L(codiceRestituzioneTratt);
		if (trattSpettante>0) {
			if (importoRiconosciuto>0) {
				msgList.add(new Messaggio("C17",String.valueOf(importoRiconosciuto),soggetto));
			}
			else if (importoRestituzione>0) {
				msgList.add(new Messaggio("C19",String.valueOf(importoRestituzione),soggetto));
			}
			else {
				msgList.add(new Messaggio("C18",soggetto));
			}
		}
		else {
			if (importoRestituzione>0) {
				msgList.add(new Messaggio("C16",String.valueOf(importoRestituzione),soggetto));
			}
		}
	}
	
	/**
	 * Adds E29 for any spending in the three fields used by addMessaggiPL. It also builds
	 * quarter-rate totals for rows 4, 5 and 6, adds E36, runs the non-abated checks of sections I,
	 * II and VI, and adds E96 for rows 27 to 30.
	 */
	private void addMessaggiQuadroE(Soggetto soggetto) {
		String 			quadroE 		= QuadroContabile.QUADROE.getValore(soggetto);
		int 			numMaxMod		= doc.getMaxModulo(quadroE);
		ArrayList<Messaggio> msgList	= getMsgList(soggetto);	
		if(D(quadroE+"001001"+"00000001")+
				D(quadroE+"001002"+"00000001")+
				D(quadroE+"002001"+"00000001")>0) {			
			msgList.add(new Messaggio("E29",soggetto));	
		}
		
		double totRateRigoE4	= 0D;
		double totRateRigoE5	= 0D;
		double totSpeseVet		= 0;
		for(int i=1;i<=numMaxMod;i++) {
			String modulo		= Util.formNum(8,i);
			// A module contributes a quarter of its row 4 column 1 only when its row 4 column 0 is
			// non-zero. Two such modules holding 1000 and 600 give 250+150=400, reported with E43.
			// Row 5 follows the same rule for E30.
			if(D(quadroE+"004000"+modulo)!=0D) {
				totRateRigoE4 += D(quadroE+"004001"+modulo)/4D;			
			}
			if(D(quadroE+"005000"+modulo)!=0D) {
				totRateRigoE5 += D(quadroE+"005001"+modulo)/4D;
			}
			for(int j=8;j<11;j++) {
				if(I(quadroE+Util.formNum(3,j)+Util.formNum(3,2)+modulo)==AltreSpese.SPESEVETERINARIE.getCodice()) {
					totSpeseVet += D(quadroE+Util.formNum(3,j)+Util.formNum(3,2)+modulo);
				}
			}
			
		}
		if(totRateRigoE4>0D) {
			msgList.add(new Messaggio("E43",String.valueOf(Math.round(totRateRigoE4)),soggetto));	
		}
		if(totRateRigoE5>0D) {
			msgList.add(new Messaggio("E30",String.valueOf(Math.round(totRateRigoE5)),soggetto));	
		}	
		// Row 6 column 1 is read in modules 1 to 3 only, whatever numMaxMod is. Values of 1000, 0
		// and 0 give a rounded rata of 250 for E42.
		double rata = D(quadroE+"006001"+"00000001")/4D+
				D(quadroE+"00600100000002")/4D+D(quadroE+"00600100000003")/4D;
		if(rata>0D) {
			msgList.add(new Messaggio("E42",String.valueOf(Math.round(rata)),soggetto));	
		}	
		if(totSpeseVet>0D) {
			msgList.add(new Messaggio("E36",soggetto));		
		}
		
		addMessaggiOneriNonAbbattutiSezI(quadroE,soggetto,OnereNonAbbattutoSezI.values(),8,10);
		addMessaggiOneriNonAbbattuti(quadroE,soggetto,OnereNonAbbattutoSezII.values(),26,26);
		addMessaggiOneriNonAbbattuti(quadroE,soggetto,OnereNonAbbattutoSezVI.values(),83,83);

		// Only module 1 is checked for rows 27 to 30. One positive column 2 is enough, and E96 is
		// added once.
		if(L(quadroE+Util.formNum(3,27)+Util.formNum(3,2)+"00000001")>0 ||
				L(quadroE+Util.formNum(3,28)+Util.formNum(3,2)+"00000001")>0 || 
				L(quadroE+Util.formNum(3,29)+Util.formNum(3,2)+"00000001")>0 || 
				L(quadroE+Util.formNum(3,30)+Util.formNum(3,2)+"00000001")>0 ) 
				msgList.add(new Messaggio("E96",soggetto));		
	}
	
	/**
	 * For every onere, compares the non-abated amount in its own field of module 1 with the amount
	 * in the field that DatiQuadroE finds for its code between the given rows. When the non-abated
	 * amount is larger, the onere's message is reported. SPESEASSISTENZAPERS with a zero amount
	 * reports E32 instead.
	 */
	private void addMessaggiOneriNonAbbattutiSezI(String quadroE, Soggetto soggetto, OnereNonAbbattutoSezI[] values, int primaRiga, int ultimaRiga ) {
		ArrayList<Messaggio> msgList	= getMsgList(soggetto);
		for(OnereNonAbbattutoSezI onere: values ) {
			int codiceOnere 			= onere.getCodiceOnere();
			long importoNonAbbattuto	= L(quadroE+onere.getCampo()+Codice.creaModulo(1));
			long importoOnere			= L(new DatiQuadroE(doc,quadroE)
					.ricercaCampoImportoOnere(primaRiga,ultimaRiga,codiceOnere));
			if(importoNonAbbattuto>importoOnere) {
				if(codiceOnere==OnereNonAbbattutoSezI.SPESEASSISTENZAPERS.getCodiceOnere()&&importoOnere==0L){
					msgList.add(new Messaggio("E32",soggetto));
				}else {
					msgList.add(new Messaggio(onere.getIdMessaggio(),soggetto));	
				}
			}
		}		
	}

	private void addMessaggiOneriNonAbbattuti(String quadroE, Soggetto soggetto, OnereNonAbbattuto[] values, int primaRiga, int ultimaRiga ) {
		ArrayList<Messaggio> msgList	= getMsgList(soggetto);
		for(OnereNonAbbattuto onere: values ) {
			int codiceOnere 			= onere.getCodiceOnere();
			long importoNonAbbattuto	= L(quadroE+onere.getCampo()+Codice.creaModulo(1));
			long importoOnere			= L(new DatiQuadroE(doc,quadroE)
					.ricercaCampoImportoOnere(primaRiga,ultimaRiga,codiceOnere));
			if(importoNonAbbattuto>importoOnere) {
					msgList.add(new Messaggio(onere.getIdMessaggio(),soggetto));	
			}
		}		
	}

	/**
	 * F02 needs row 5 of module 1 to exist; an absent row adds nothing.
	 */
	private void addMessaggiQuadroF(Soggetto soggetto) {
		ArrayList<Messaggio> msgList		= getMsgList(soggetto);
		String quadroF			= QuadroContabile.QUADROF.getValore(soggetto);
		
		// Rigo 5 presente ma con importo pari a zero
		if(doc.esisteQuadroRigaModello(quadroF,"005","00000001")
				&&I(quadroF+"005001"+"00000001")==0) {
			msgList.add(new Messaggio("F02",soggetto));	
		}
	}
	
	/**
	 * Each check compares fixed columns of one row in module 1. Only the last loop covers every
	 * module.
	 */
	private void addMessaggiQuadroG(Soggetto soggetto) {
		ArrayList<Messaggio> msgList	= getMsgList(soggetto);
		String quadroG		= QuadroContabile.QUADROG.getValore(soggetto);
		
		// Controllo G01
		String quadroRiga	= quadroG + "001";
		long comodo			= L(quadroRiga + "001" + "00000001")+
				L(quadroRiga + "002" + "00000001");
		if(L(quadroRiga + "003" + "00000001")>comodo) {
			msgList.add(new Messaggio("G01",soggetto));	
		}
		
		// Controllo G91
		quadroRiga	= quadroG + "007";
		if(L(quadroRiga + "002" + "00000001")>L(quadroRiga + "001" + "00000001")) {
			msgList.add(new Messaggio("G91",soggetto));	
		}

		// Controllo G15
		quadroRiga	= quadroG + "013";
		if(L(quadroRiga + "002" + "00000001")>L(quadroRiga + "001" + "00000001")) {
			msgList.add(new Messaggio("G15",soggetto));	
		}
		
		// Controllo G92
		quadroRiga	= quadroG + "011";
		if(L(quadroRiga + "003" + "00000001")>L(quadroRiga + "001" + "00000001")+
				L(quadroRiga + "002" + "00000001")) {
			msgList.add(new Messaggio("G92",soggetto));	
		}

		// Controllo G23
		quadroRiga	= quadroG + "012";
		if(L(quadroRiga + "003" + "00000001")>L(quadroRiga + "001" + "00000001")) {
			msgList.add(new Messaggio("G23",soggetto));	
		}	
		
		// Controllo G15 sul rigo 15 di ogni modulo
		int maxMod=doc.getMaxModulo(quadroG);
		for(int i=1;i<=maxMod;i++) {
			if(L(Codice.crea(quadroG, 15, 3, i))>L(Codice.crea(quadroG, 15, 2, i))) {
				msgList.add(new Messaggio("G15",soggetto));		
			}
		}
		
	}
	
	
	/**
	 * Reads the frontispiece choice flags through DatiFrontespizio; a value of 1 means the flag is
	 * set.
	 */
	private void addMessaggiScelte(Soggetto soggetto) {
		ArrayList<Messaggio> 	msgList	= getMsgList(soggetto);
		DatiFrontespizio 		datiFrontespizio			= new DatiFrontespizio(doc);
		
		// When the no-choice flag is not set, M01 is added once for the first set choice, and
		// nothing is added if none is set.
		if(datiFrontespizio.I(IndexScelte.OTTONOSCELTA.getValue(soggetto))!=1) {
			for(IndexScelte8 scelta : IndexScelte8.values()) {
				if(datiFrontespizio.I(scelta.getValue(soggetto))==1) {
					msgList.add(new Messaggio("M01",soggetto));	
					break; 
				}
			}
		}
		else {  // otto per mille non scelto: M02
			msgList.add(new Messaggio("M02",soggetto));	
		}
		
		if(datiFrontespizio.I(IndexScelte.CINQUENOSCELTA.getValue(soggetto))==1) {
			msgList.add(new Messaggio("M06",soggetto));	
		}
		else {
			// The loop has no break, so each set option adds its own M05 or M04. The break
			// statements only leave the switch.
			for(IndexScelte5 scelta : IndexScelte5.values()) {
				if(datiFrontespizio.I(scelta.getValue(soggetto))==1) {
					switch(scelta){
					case COMUNE:
						// scelta del comune: M05
						msgList.add(new Messaggio("M05",soggetto));	
						break;
					default:
						// campo successivo alla scelta presente: M05
						if(datiFrontespizio.esisteCampo(scelta.getValue(soggetto)+1)){
							msgList.add(new Messaggio("M05",soggetto));	
							break;
						}else {
							// campo successivo alla scelta assente: M04
							msgList.add(new Messaggio("M04",soggetto));	
							break;
						}	
					}					
				}
			}
		}
		// Scelta partito: M12 se non effettuata, M11 se effettuata
		if(datiFrontespizio.I(IndexScelte.PARTITONOSCELTA.getValue(soggetto))==1) {
			msgList.add(new Messaggio("M12",soggetto));	
		}else if(datiFrontespizio.I(IndexScelte.PARTITOSCELTA.getValue(soggetto))==1) {
			msgList.add(new Messaggio("M11",soggetto));	
		}		
		
		// Scelta associazioni: M15 se non effettuata, M14 se effettuata
		if(datiFrontespizio.I(IndexScelte.ASSOCIAZIONINOSCELTA.getValue(soggetto))==1) {
			msgList.add(new Messaggio("M15",soggetto));	
		}else if(datiFrontespizio.I(IndexScelte.ASSOCIAZIONISCELTA.getValue(soggetto))==1) {
			msgList.add(new Messaggio("M14",soggetto));	
		}		
	}
	
}
