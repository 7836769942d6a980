package it.zallavo.entrate.sco.mod770;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.Dichiarazione;
import it.zallavo.entrate.sco.generale2012.MainGen;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.AnagraficaPFContribuente;
import it.zallavo.entrate.sco.liquidatori2012.AnagraficaPNFContribuente;
import it.zallavo.entrate.sco.liquidatori2012.CodiciStatistici;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.FirmaDichiarante;
import it.zallavo.entrate.sco.liquidatori2012.Frontespizio;
import it.zallavo.entrate.sco.liquidatori2012.ImpegnoTrasmettere;
import it.zallavo.entrate.sco.liquidatori2012.Inf;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori2012.Rappresentante;
import it.zallavo.entrate.sco.liquidatori2012.Residenza;
import it.zallavo.entrate.sco.liquidatori2012.ResidenzaPNFContribuente;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.liquidatori2012.TelefonoFaxEmail;
import it.zallavo.entrate.sco.liquidatori2012.VistoConformita;

public class Modello77012 extends ModelloLiquidazione implements Assistenza{
	
	protected static int CODWARNING=4;
	protected boolean assistenza=false;
	protected String casella152="";
	
	protected int codErrore;//codice memorizzato il quale sarà o bloccante oppure warning
	
	/**
	 * Verifica che il valore dichiarato rientri nei limiti di troncamento del vincolo.
	 * @return null se va tutto bene oppure la lista dei limiti
	 */
	protected long[] tronca(String modulo, String valore, String vincolo,Dichiarazione dic) {
		long numPiu=0;
		long numMeno=0;
		long parz=0;
		long calcolato=Long.parseLong(dic.prendiValoreCampo(vincolo.substring(0,8)+modulo));
		// The first field always counts as a positive addend, so numPiu is at least 1 here.
		numPiu+=1;
		// The loop stops at the last complete 9-character group, so any trailing partial group is
		// ignored. A group whose sign is neither '+' nor '-' is still parsed but does not change
		// the total.
		for (int i=8;i+9<=vincolo.length();i+=9) {
			parz=Long.parseLong(dic.prendiValoreCampo(vincolo.substring(i+1,i+9)+modulo));
			if (vincolo.charAt(i)=='+') {
				calcolato+=parz;
				numPiu+=1;
			}
			if (vincolo.charAt(i)=='-') {
				calcolato-=parz;
				numMeno+=1;
			}
		}
		// Each addend may have lost up to one unit to truncation. That gives the range
		// [calcolato-numMeno, calcolato+numPiu-1], with both ends floored at 0. Example: total 100
		// with 3 '+' terms and 1 '-' term accepts 99..102.
		long limInf=calcolato-numMeno;
		if (limInf<0) limInf=0;
		long limSup=0;
		if (numPiu==0) {
			limSup=calcolato;
		}
		else {
			limSup=calcolato+numPiu-1;
		}
		if (limSup<0) limSup=0;
		if (limInf<=Long.parseLong(valore) && Long.parseLong(valore)<=limSup) 
			return null;
		return new long[] {limInf,limSup};
	}
	
	/**
	 * Restituisce la lista dei limiti per accettare il troncamento. 
	 * @param dichiarato
	 * @param calcolato
	 * @param numPiu
	 * @param numMeno
	 * @return  null se va tutto bene oppure la lista dei limiti
	 */
	public long[] restituisciLimitiTroncamento(long dichiarato,long calcolato, long numPiu, long numMeno) {
		long limInf=calcolato-numMeno;
		if (limInf<0) limInf=0;
		long limSup=0;
		if (numPiu==0) {
			limSup=calcolato;
		}
		else {
			limSup=calcolato+numPiu-1;
		}
		if (limSup<0) limSup=0;
		if (limInf<=dichiarato && dichiarato<=limSup) 
			return null;
		return new long[] {limInf,limSup};
	}
	
	/**
	 * Come tronca, ma lavora sul valore assoluto, conta solo gli addendi positivi
	 * e allarga i limiti della tolleranza aggiuntiva.
	 * @param modulo
	 * @param valore
	 * @param vincolo
	 * @param dic
	 * @param ulterioreTolleranza
	 * @return null se va tutto bene oppure la lista dei limiti
	 */
	private long[] troncaXImportiNegativi(String modulo, String valore, String vincolo,Dichiarazione dic,int ulterioreTolleranza) {
		long numPiu=0;
		long numMeno=0;
		long parz=0;
		long calcolato=Long.parseLong(dic.prendiValoreCampo(vincolo.substring(0,8)+modulo));
		if (calcolato>0) numPiu+=1;
		for (int i=8;i+9<=vincolo.length();i+=9) {
			parz=Long.parseLong(dic.prendiValoreCampo(vincolo.substring(i+1,i+9)+modulo));
			if (vincolo.charAt(i)=='+') {
				calcolato+=parz;
				if (parz>0) numPiu+=1;
			}
			if (vincolo.charAt(i)=='-') {
				calcolato-=parz;
				if (parz>0) numMeno+=1;
			}
		}
		long calc=Math.abs(calcolato);
		// A zero total pins the lower bound to 0 instead of subtracting the tolerances.
		long limInf=calc==0?0:calc-numMeno-ulterioreTolleranza;
		long limSup=0;
		if (numPiu==0) {
			limSup=calc;
		}
		else {
			limSup=calc+numPiu-1+ulterioreTolleranza;
		}
		if (limInf<=Long.parseLong(valore) && Long.parseLong(valore)<=limSup) 
			return null;
		return new long[] {limInf,limSup};
	}
	
	public int liquidaTRecBAssistenza() {
		// A fresh Inf instance is created before any diagnostic is raised, so the check below
		// writes into it.
		d.newIstance(new Inf());
		int rc=0;
		if (!Util.controlloCF(codFiscDichiarante))
			rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1013","XXB02",codFiscDichiarante,"");
		this.liquidaTRecB(false, false);
		// Position 54 of record B is set after liquidaTRecB has run, so this value is the one left
		// in the record.
		recordB.impostaValore("1", 54);
		return rc;
	}
	
	/**
	 * Dice se abbiamo la situazione:
	 * <ul><li> al massimo 20 certificazioni tra lavoro dipendente e lavoro autonomo</li>
	 * <li> e al massimo 20 righi in totale nelle sezioni</li>
	 * <li> e assistenza attiva oppure una sola dichiarazione</li>
	 * </ul>
	 *
	 */
	public boolean isInternetFile() {
		double lavDip=varGlob.ricavaImporto("numCertLavoroDipendente");
		double lavAut=varGlob.ricavaImporto("numCertLavoroAutonomo");
		boolean isNSoggXInternet=(lavDip+lavAut<=20);
		if (!isNSoggXInternet) return false;
		double sommatoriaRighi=(varGlob.ricavaImporto("totRighiSF")+varGlob.ricavaImporto("totRighiSK")+
				   varGlob.ricavaImporto("totRighiSL")+varGlob.ricavaImporto("totRighiSO")+
				   varGlob.ricavaImporto("totRighiSR")+varGlob.ricavaImporto("totRighiSP"));
		boolean isNRighiXInternet=(sommatoriaRighi<=20);
		if (!isNRighiXInternet) return false;
		if (isNSoggXInternet && isNRighiXInternet && (assistenza ||
			MainGen.ctrDichiarazioni==1
			))
			return true;
		else return false;
		
	}
	
	public int liquidaTRecB(boolean forzaControlli,boolean soloVerifica) {
		// casella152 must be set before this call: "1" downgrades the stored error code to a
		// warning, otherwise the confirmation severity is used.
		setRiassuntivi(new TabellaRiassuntivi12());
		ContenutoDocumento doc = new ContenutoDocumento(recordB,dich);
		Frontespizio frontespizio=new Frontespizio(d,doc,"AN");
		int prog_invio = 0;
		int num_invio = 0;
		int tipo_fornitore = 0;
		String cf_fornitore = "";
		valorizzaCostanti();
		boolean isPF=true;
		int rc=0;
		codFiscDichiarante = BS(2).trim();
		codGravDatiIncoerenti = 16;
		if ( ((BL(8)==1)) )
			codGravConferma = 8;
		else
			codGravConferma = 14;
		// BL(8)==1 selects severity 8, anything else 14. valorizzaCostanti applies the same rule
		// to Inf.CONFERMA.
		if(casella152.equals("1") )
			codErrore=CODWARNING; 
		else
			codErrore=codGravConferma;
		// The declarant is treated as a non-natural person only when the fiscal code is all digits
		// and B15 is filled. Every other case follows the natural-person branch.
		if(Util.isNumericoAssoluto(codFiscDichiarante) && BS(15).trim().length() != 0)
			isPF=false;
		boolean presenteDatiPF=false;
		boolean presenteDatiPNF=false;
		if (Util.esisteAlmenoUnCampo(recordB, 13, 14)||
			Util.esisteAlmenoUnCampo(recordB, 23, 32))
			presenteDatiPF=true;
		if(BS(15).trim().length() != 0 || 
			Util.esisteAlmenoUnCampo(recordB, 33, 45))
			presenteDatiPNF=true;
		
		// Transmission data from record A is read only outside assistance mode. Under assistance,
		// prog_invio and num_invio stay 0, so the 6427 check cannot fire.
		if (!assistenza) {
			prog_invio=AI(7);
			num_invio=AI(8);
			tipo_fornitore=AI(4);
			cf_fornitore=AS(5);	
			
			if((BI(9)+BI(11)) > 1)
				rc = Util.aggRc(rc,d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1502","XXB09","","")); 
			
			if (TIPO_MODELLO.equals("77S")) {
				if ( (BI(10))!=0 && (((BI(9))+(BI(11)))==0))
					rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6455","XXB10","","");
				if (BI(10)==0) {
					if (BI(85)!=0 || BI(86)!=0)
						rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6456","XXB10","","");
				}	
				if (BI(10)!=0) {
					if (BL(85)+BL(86)==0)
						rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6457","XXB85","","");
				}
			}
		}
		String codAttiv=BS(19).trim();
		if (codAttiv.length()!=0 && !Util.esisteCodAtt(codAttiv))
			rc=d.DIA(rc,16,codFiscDichiarante,"6125","XXB19","","");
		if(presenteDatiPF &&
			presenteDatiPNF)
				rc=d.DIA(rc,16,codFiscDichiarante,"1316","XXB13","","");
		if (isPF) {
			Sezione sezPF = new AnagraficaPFContribuente(d,doc,frontespizio.getQuadro(),tipo_fornitore,"77012_AnagraficaPF");
			frontespizio.aggiungi(sezPF);
			Sezione sezRes = new Residenza(d,doc,frontespizio.getQuadro(),"B27","B28","B29","B31","B30",codGravDatiIncoerenti,true);
			frontespizio.aggiungi(sezRes);	
			
			if (BL(32) != 0 && 
					Util.isData1minoreUgualeData2(BS(32).trim(),"31122010")) 
				rc = Util.aggRc(rc,d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1467","XXB32",BS(32),""));
			if(presenteDatiPNF){
				rc=Util.aggRc(rc,d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1392","XXB02",BS(2),""));
			}
		}
		else {
			Sezione sezPNF = new AnagraficaPNFContribuente(d,doc,frontespizio.getQuadro(),tipo_fornitore,"B2","B15");
			frontespizio.aggiungi(sezPNF);
			
			Sezione sezRes = new ResidenzaPNFContribuente(d,doc,frontespizio.getQuadro(),"77012_ResidenzaPNFContribuente",false);
			frontespizio.aggiungi(sezRes);
			
			if((BL(34) != 0) &&
					(BS(34).trim().length() != 6))
							rc=Util.aggRc(rc,d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1015","XXB34",BS(34),""));
					// Fields 34 and 40 must be 6 characters. Characters 2-5 are parsed as an
					// integer and rejected when below 2011, and parseInt throws if they are not
					// digits.
					if((BL(34) != 0) && 
					   (BS(34).trim().length() == 6) && 
					   (Integer.parseInt(BS(34).trim().substring(2,6))<2011))
							rc=Util.aggRc(rc,d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1467","XXB34",BS(34),""));
					
					if((BL(40) != 0) &&
					   (BS(40).trim().length() != 6))
							rc=Util.aggRc(rc,d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1015","XXB40",BS(40),""));
					if((BL(40) != 0) &&
					   (BS(40).trim().length() == 6) && 
					   (Integer.parseInt(BS(40).trim().substring(2,6))<2011))
							rc=Util.aggRc(rc,d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1467","XXB40",BS(40),""));
			Sezione sezStat = new CodiciStatistici(d,doc,frontespizio.getQuadro(),"B46","B33","B47","",true);
			frontespizio.aggiungi(sezStat);
			if(presenteDatiPF) {
				rc=Util.aggRc(rc,d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1393","XXB02",BS(2),""));
			}
		}
		
		Sezione sezTel = new TelefonoFaxEmail(d,doc,frontespizio.getQuadro(),"77012_TelefonoFaxEmail");
		frontespizio.aggiungi(sezTel);
		
		boolean obb = false;
		if (!isPF) obb = true;
		
		Sezione sezRappr = new Rappresentante(d,doc,frontespizio.getQuadro(),tipo_fornitore,"77012_Rappresentante",obb);
		frontespizio.aggiungi(sezRappr);
		if ((doc.esisteCampo("B121") || doc.esisteCampo("B122") ||
			 doc.esisteCampo("B123") || doc.esisteCampo("B124")) ) {
			if(BS(122).length() == 0)
				rc=Util.aggRc(rc,d.DIA(rc,codGravDatiIncoerenti,BS(122),"1016","XXX22",BS(122),""));
			if(BS(123).length() == 0)
				rc=Util.aggRc(rc,d.DIA(rc,codGravDatiIncoerenti,BS(123),"1016","XXX23",BS(123),""));
		}
		if (TIPO_MODELLO.equals("770") && !assistenza) {
			Sezione sezFirma = new FirmaDichiarante(d,doc,frontespizio.getQuadro(),"B54");
			frontespizio.aggiungi(sezFirma);
		}
		Sezione sez = new ControlloContabile77012(d,doc,frontespizio.getQuadro(),"B55","B56","B57","B58","B59"); 
		frontespizio.aggiungi(sez);
		Sezione vistoConf= new VistoConformita(d,doc,frontespizio.getQuadro(),"B138","B139","B140","B141",tipo_fornitore);
		frontespizio.aggiungi(vistoConf);
		Sezione sezImp = new ImpegnoTrasmettere(d,doc,frontespizio.getQuadro(),"77012_ImpegnoTrasmettere", tipo_fornitore, cf_fornitore,"01012012");
		frontespizio.aggiungi(sezImp);
		// Sections are only collected by aggiungi; all of their checks run together here. The
		// checks after this line are independent of them.
		frontespizio.liquida();
		// A purely numeric B140 raises a confirmation-level error, not an incoherent-data one.
		if((BS(140).length() != 0) && (Util.isNumericoAssoluto(BS(140)))) 
			rc=Util.aggRc(rc,d.DIA(rc,codGravConferma,codFiscDichiarante,"6497","XXX40","",""));
		if(((BI(111) == 3) || (BI(111) == 4))&&
		(BI(126) == 0))
			rc=Util.aggRc(rc,d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6317","XXX26","",""));
		if (TIPO_MODELLO.equals("77S")) {
			if (BI(75)==0) {		
				rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6184","XXB75","","");		
			}
			
			if(BI(75) == 2 && BI(83) != 0){
				rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6296","XXB83","","");		
			}
			
			if(!assistenza &&
					prog_invio != 0 &&
					num_invio != 0 &&
					(BI(76) + BI(77)) < 200){
				rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6427","XXB76","","");
			}
			
			
		}
		
		return Util.aggRc(rc,d.restituisciRC());
	}
	/**
	 * Resets the accumulated return code, so it must run before any check whose result should be
	 * kept. The reference year is derived as presentation year minus 1, here 2011.
	 */
	public void valorizzaCostanti() {
		d.getInf().ANNO_PRESENTAZIONE=2012;
		d.getInf().ANNO_RIFERIMENTO=d.getInf().ANNO_PRESENTAZIONE-1;
		d.azzeraRC();
		if (BI(8)==1)
			d.getInf().CONFERMA=8;
		else 
			d.getInf().CONFERMA=14;
		d.getInf().BLOCCANTE_NO_BP=16;
	}
	@Override
	public int liquidaTRecZ(int[] ctrRecords) {
		int rc=0;
		String cfRecZ="ZZZZZZZZZZZZZZZZ";
		if (ZD(3)!=ctrRecords[0])
			rc=d.DIA(rc,CODWARNING,cfRecZ,"1018","XXZ03",ZD(3),ctrRecords[0]);
		if (ZD(4)!=ctrRecords[1])
			rc=d.DIA(rc,CODWARNING,cfRecZ,"1018","XXZ04",ZD(4),ctrRecords[1]);
		if (ZD(5)!=ctrRecords[2])
			rc=d.DIA(rc,CODWARNING,cfRecZ,"1018","XXZ05",ZD(5),ctrRecords[2]);
		if (ZD(6)!=ctrRecords[3])
			rc=d.DIA(rc,CODWARNING,cfRecZ,"1018","XXZ06",ZD(6),ctrRecords[3]);
		return rc;
	}
}
