/*
 * Works out, per module, a gain or loss from total consideration minus total costs, writes the
 * derived fields and raises diagnostics where declared amounts exceed computed limits. The tax is
 * then the remaining difference times a rate. The constructor fixes every column code from the
 * flags, so the rows shift with the layout, and liquidaComponente only appends the module string
 * to those codes.
 */
package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

@SuppressWarnings({"unused"})
public class SezioneQuadroRT extends Sezione{



	// Set once in the constructor. Each field code below that a flag leaves null is read only
	// inside a test of that same flag.
	boolean esiste_vedi_istruzioni,esiste_costo_rideterminato,esiste_plusvalenze_esenti,esiste_minusvalenze_intermediari;


	
	String totale_corrispettivi;
	String costo_rideterminato;
	String totale_costi;
	String minusvalenze;
	String plusvalenze;
	String plusvalenze_esenti;
	String eccedenza_minusvalenze_precedenti;
	String eccedenza_minusvalenze_altre_sezioni;
	String eccedenza_minusvalenze;
	String eccedenza_minusvalenze_intermediari;
	String eccedenza_minusvalenze_intermediari_precedenti;
	String differenza;
	String imposta;

	
	
	
	
	// Percentage rate; when esiste_vedi_istruzioni is set it is overwritten for each module.
	double aliquota;
	int rc;


	protected void liquidaComponente(){

		for(int indmod=1;indmod<=getNumMaxMod();indmod++){

			String modulo=Util.formNum(8, indmod);

			if(!esiste_costo_rideterminato || L(costo_rideterminato+modulo)==0) 
			{
				inserisciCampo(minusvalenze+modulo, 0.0);
				inserisciCampo(plusvalenze+modulo, 0.0);
			}

			double calcolato=0;
			double plus=0;
			double minus=0;
			// Consideration 1000 and costs 1200 give -200, so minus = 200 and plus = 0; equal
			// amounts leave both at 0.
			calcolato=L(totale_corrispettivi+modulo)-L(totale_costi+modulo);
			if(calcolato>0) plus=calcolato;
			else
			{
				minus=Math.abs(calcolato);
			}

			String codice;
			// With a nonzero redetermined cost the declared loss is kept and only raised (1027,
			// CONFERMA) when above the computed loss; otherwise the computed pair is inserted and
			// compared.
			if(esiste_costo_rideterminato && L(costo_rideterminato+modulo)!=0)
			{
				codice=minusvalenze+modulo;
				if(L(codice)>minus){ DIA(d.getInf().CONFERMA,"1027", codice,S(codice),minus); }
			}
			else
			{
				inserisciCampo(minusvalenze+modulo, minus);
				inserisciCampo(plusvalenze+modulo, plus);

				String codice1=minusvalenze+modulo;
				controllaUguaglianza(codice1, minus,d.getInf().CONFERMA);
				codice1=plusvalenze+modulo;
				controllaUguaglianza(codice1, plus,d.getInf().CONFERMA);
			}
			if(L(minusvalenze+modulo)>0 && L(plusvalenze+modulo)>0){
				DIA(d.getInf().BLOCCANTE_NO_BP,"3701", minusvalenze+modulo,"","");
			}

			if(esiste_plusvalenze_esenti && L(plusvalenze_esenti+modulo)>L(plusvalenze+modulo)){
				DIA(d.getInf().BLOCCANTE_NO_BP,"3702", plusvalenze_esenti+modulo,"","");
			}

			if(esiste_minusvalenze_intermediari)
			{
				codice=eccedenza_minusvalenze+modulo;
				// Carried-forward excess is prior plus other sections, e.g. 300 + 200 = 500.
				calcolato=L(eccedenza_minusvalenze_precedenti+modulo)+L(eccedenza_minusvalenze_altre_sezioni+modulo);
				inserisciCampo(codice, calcolato);
				controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
			}
			codice=eccedenza_minusvalenze_intermediari_precedenti+modulo;
			if(esiste_minusvalenze_intermediari && L(codice)>L(eccedenza_minusvalenze_intermediari+modulo))
			{ DIA(d.getInf().BLOCCANTE_NO_BP,"1416", codice,S(codice),""); }

			codice=eccedenza_minusvalenze+modulo;
			// Declared excess plus any positive intermediary excess must not pass gains net of
			// exempt gains. Gains 1000 and exempt 300 leave 700, so 500 + 300 = 800 raises 3703 on
			// the intermediary field.
			long dichiarato=L(eccedenza_minusvalenze+modulo);
			if(esiste_minusvalenze_intermediari && L(eccedenza_minusvalenze_intermediari+modulo)>0)
			{
				codice=eccedenza_minusvalenze_intermediari+modulo;
				dichiarato+=L(eccedenza_minusvalenze_intermediari+modulo);
			}
			calcolato=L(plusvalenze+modulo);
			if(esiste_plusvalenze_esenti) calcolato-=L(plusvalenze_esenti+modulo);
			if(calcolato<0) calcolato=0;
			if(dichiarato>calcolato){
				DIA(d.getInf().BLOCCANTE_NO_BP,"3703", codice,S(codice), calcolato);
			}
			codice=differenza+modulo;
			// Gains 1000, excess 400, exempt 300 and intermediary 200 give 100; any negative
			// result becomes 0.
			calcolato=L(plusvalenze+modulo)-L(eccedenza_minusvalenze+modulo);
			if(esiste_plusvalenze_esenti) calcolato-=L(plusvalenze_esenti+modulo);
			if(esiste_minusvalenze_intermediari) calcolato-=L(eccedenza_minusvalenze_intermediari+modulo);
			if(calcolato<0) calcolato=0;
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);




			// With rate 20 on model RNC14, the computed tax uses 26% when MT047001 is 1 and 20%
			// otherwise. The declared value passes if within 1 of either, so on a difference of
			// 1000 both 259 and 201 pass but 230 fails with 1018.
			if(aliquota==20 && d.getInf().getNomeModello().equals("RNC14"))
			{
				codice=imposta+modulo;
				//con MT047001 pari a 1 si utilizza l'aliquota del 26%
				if(L("MT047001"+modulo)==1) calcolato=Math.round(D(differenza+modulo)*26/100);
				else {calcolato=Math.round(D(differenza+modulo)*20/100);}
				inserisciCampo(codice, calcolato);

				if(!(Math.abs(L(codice)-D(differenza+modulo)*20/100)<=1 || 
						(Math.abs(L(codice)-D(differenza+modulo)*26/100)<=1)))
					DIA(d.getInf().BLOCCANTE_NO_BP,"1018", codice, S(codice),calcolato);
			}
			else
			{	if(esiste_vedi_istruzioni) { if(L(quadro+Util.formNum(3, primaRiga)+"001"+modulo)==0) aliquota=49.72; else  aliquota=40; }

			// A zero rate skips the tax. At 49.72 a difference of 1000 gives Math.round(497.2) =
			// 497.
			if (aliquota>0){
				codice=imposta+modulo;
				calcolato=Math.round(D(differenza+modulo)*aliquota/100);
				inserisciCampo(codice, calcolato,rc);

				controllaMoltiplicazione(codice, calcolato,rc);
			}
			}

		}

	}

	// Single-module form with no vedi_istruzioni and no costo_affrancato column.
	public SezioneQuadroRT(Trace d,ContenutoDocumento doc,int prima_riga, boolean esiste_costo_rideterminato,boolean esiste_plusvalenze_esenti,boolean esiste_minusvalenze_intermediari, double aliquota){
		this(d,doc,1,prima_riga, false,esiste_costo_rideterminato,false,esiste_plusvalenze_esenti,esiste_minusvalenze_intermediari, aliquota);
	}

	public SezioneQuadroRT(Trace d,ContenutoDocumento doc,long _max_mod,int prima_riga, boolean esiste_vedi_istruzioni,boolean esiste_costo_rideterminato,boolean esiste_costo_affrancato,boolean esiste_plusvalenze_esenti,boolean esiste_minusvalenze_intermediari,double aliquota)
	{
		super(d,doc,"RT",_max_mod,prima_riga);
		this.esiste_vedi_istruzioni=esiste_vedi_istruzioni;
		this.esiste_costo_rideterminato=esiste_costo_rideterminato;
		this.esiste_plusvalenze_esenti=esiste_plusvalenze_esenti;
		this.esiste_minusvalenze_intermediari=esiste_minusvalenze_intermediari;

		// With vedi_istruzioni, consideration moves to col 002, leaving col 001 as the field that
		// picks the 49.72 or 40 rate.
		if(esiste_vedi_istruzioni)totale_corrispettivi=quadro+Util.formNum(3, primaRiga)+"002"; else totale_corrispettivi=quadro+Util.formNum(3, primaRiga+0)+"001";
		if(esiste_costo_rideterminato)
		{
			costo_rideterminato=quadro+Util.formNum(3, primaRiga+1)+"001";
			if(esiste_costo_affrancato) totale_costi=quadro+Util.formNum(3, primaRiga+1)+"003";
			else	totale_costi=quadro+Util.formNum(3, primaRiga+1)+"002";
		}
		else totale_costi=quadro+Util.formNum(3, primaRiga+1)+"001";

		minusvalenze=quadro+Util.formNum(3, primaRiga+2)+"001";
		if(esiste_plusvalenze_esenti)
		{
			plusvalenze_esenti=quadro+Util.formNum(3, primaRiga+2)+"002";
			plusvalenze=quadro+Util.formNum(3, primaRiga+2)+"003";
		}
		else 		plusvalenze=quadro+Util.formNum(3, primaRiga+2)+"002";
		if(esiste_minusvalenze_intermediari)
		{
			eccedenza_minusvalenze_precedenti=quadro+Util.formNum(3, primaRiga+3)+"001";
			eccedenza_minusvalenze_altre_sezioni=quadro+Util.formNum(3, primaRiga+3)+"002";
			eccedenza_minusvalenze=quadro+Util.formNum(3, primaRiga+3)+"003";
		}
		else
			eccedenza_minusvalenze=quadro+Util.formNum(3, primaRiga+3)+"001";

		// Intermediary rows push differenza and imposta down one row. With primaRiga 1, imposta is
		// row 7 with intermediaries and row 6 without.
		if(esiste_minusvalenze_intermediari)
		{
			eccedenza_minusvalenze_intermediari_precedenti=quadro+Util.formNum(3, primaRiga+4)+"001";
			eccedenza_minusvalenze_intermediari=quadro+Util.formNum(3, primaRiga+4)+"002";
			differenza=quadro+Util.formNum(3, primaRiga+5)+"001";
			imposta=quadro+Util.formNum(3, primaRiga+6)+"001";
		}
		else
		{
			differenza=quadro+Util.formNum(3, primaRiga+4)+"001";
			imposta=quadro+Util.formNum(3, primaRiga+5)+"001";
		}



		this.aliquota=aliquota;
		rc = d.getInf().BLOCCANTE_NO_BP;
		// Rate 20 across several modules lowers the severity used for the tax checks to CONFERMA.
		if(aliquota==20 && getNumMaxMod()>1) rc = d.getInf().CONFERMA;

	}



}
