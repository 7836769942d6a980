package it.zallavo.entrate.sco.pf2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Checks one row of a building-renovation expense: year, type code, tax code, code, instalments,
 * total amount and order number.
 */
public class Ristrutturazione extends Riga {
	private String anno,tipologia,cf,codice,rate,totaleImporto,nOrdine;
	public Ristrutturazione(Trace d,ContenutoDocumento doc,String quadro,int indriga,
			int indmod) {
		super(d,doc,quadro,indriga,indmod);
		String riga=Util.formNum(3,nRiga);
		String mod=Util.formNum(8,nMod);
		// Field keys are quadro + three-digit row + three-digit column + eight-digit module; e.g.
		// quadro "RP", row 1, module 1 gives "RP001001" followed by "00000001".
		anno=quadro+riga+"001"+mod;
		tipologia=quadro+riga+"002"+mod;
		cf=quadro+riga+"003"+mod;
		codice=quadro+riga+"005"+mod;
		rate=quadro+riga+"008"+mod;
		totaleImporto=quadro+riga+"009"+mod;
		// Only quadro "RP" keeps the order number in column 011; every other quadro uses column
		// 010.
		if (quadro.equals("RP"))
			nOrdine=quadro+riga+"011"+mod;
		else
			nOrdine=quadro+riga+"010"+mod;
	}
	protected void liquidaComponente() {
		// Blocking severity defaults to 16, but an "RP" row uses BLOCCANTE_NO_BP instead.
		int rcAppoBloK = 16;
		if(quadro.equals("RP")) rcAppoBloK = d.getInf().BLOCCANTE_NO_BP;

		int annoSpesa=I(anno);
		int codiceTipologia=I(tipologia);
		// A zero year covers both an absent year and an explicit zero.
		if (annoSpesa==0)
			DIA(rcAppoBloK,"1016",anno,"","");
		if (annoSpesa<2012 && codiceTipologia!=0)
			// Tipologia non permessa per l'anno < 2012
			DIA(d.getInf().CONFERMA,"1598",anno,"","");
		if (annoSpesa==2012 && codiceTipologia!=2 && codiceTipologia!=3)
			// Tipologia non permessa per l'anno 2012
			DIA(d.getInf().CONFERMA,"1588",tipologia,S(tipologia),"");
		if (annoSpesa>=2013 && annoSpesa<=2016 && codiceTipologia!=0 && codiceTipologia!=4)
			// Tipologia non permessa per l'anno dal 2013 al 2016
			DIA(d.getInf().CONFERMA,"1593",tipologia,S(tipologia),"");
		// From 2017 on, type codes 1 to 4 are rejected; 0 and codes of 5 or more pass this check.
		if (annoSpesa>=2017 && codiceTipologia!=0 && codiceTipologia<5)
			// Tipologia non permessa per l'anno 2017 in poi
			DIA(d.getInf().CONFERMA,"1594",tipologia,S(tipologia),"");
		if (annoSpesa<2018 && codiceTipologia!=0 && (codiceTipologia==12 || codiceTipologia==13))
			// Tipologia non permessa per l'anno fino al 2017 compreso
			DIA(d.getInf().CONFERMA,"1596",tipologia,S(tipologia),"");

		if ((codiceTipologia==8 || codiceTipologia==9 || codiceTipologia==13) && 
				annoSpesa>=2018 && !doc.esisteCampo(cf))
			 // "Campo obbligatorio in presenza del codice tipologia 8, 9 o 13"
			DIA(d.getInf().CONFERMA,"1016",cf,"","");
		if (I(codice)!=0 && annoSpesa==d.getInf().getAnnoRiferimento())
			// Il codice per l'annualita' in corso deve essere sempre pari a 0
			 DIA(d.getInf().CONFERMA,"1653",codice,S(codice),"");
		// Instalments are derived as submission year minus expense year; e.g. 2020 - 2012 = 8.
		long calcolato=d.getInf().getAnnoPresentazione()-annoSpesa;
		// In assistance (system 0) the derived value is written before it is read back; in a
		// control run the declared count stays and is checked.
		this.inserisciCampo(rate,calcolato);
		// A zero here means the expense year equals the submission year.
		if (L(rate)==0)
			// Non possono esistere campi rate a zero
			DIA(rcAppoBloK,"1609",rate,"","");
		if (L(rate)!=calcolato)
			// Il valore di "rate" deve essere pari alla differenza fra l'anno di presentazione e l'anno della spesa
			DIA(d.getInf().CONFERMA,"1611",anno,"","");
		if (L(this.totaleImporto)==0)
			// "Non possono esistere campi importo a zero"
			DIA(d.getInf().BLOCCANTE_NO_BP,"1016",totaleImporto,"","");
		// The cap is 96000 by default and 48000 before 2012 or for type 2. Types 8, 9 and 13 set
		// the cap to the amount itself, so they never exceed it. Type 12 is capped at 5000 even
		// for years before 2012.
		long tetto=96000;
		if (annoSpesa<2012 || codiceTipologia==2 ) tetto=48000;
		if (codiceTipologia==8 || codiceTipologia==9 || codiceTipologia==13)
			tetto=L(this.totaleImporto);
		else if (codiceTipologia==12)
			tetto=5000;
		if (L(totaleImporto)>tetto)
			// Campo non coerente con informazioni in base dati
			DIA(rcAppoBloK,"1027", totaleImporto, S(totaleImporto), tetto);
		if (annoSpesa==d.getInf().getAnnoRiferimento() && L(nOrdine)==0){
			// Obbligatorio per la spesa dell'anno di riferimento
			DIA(d.getInf().CONFERMA,"1016", nOrdine, "");
		}
	}
}
