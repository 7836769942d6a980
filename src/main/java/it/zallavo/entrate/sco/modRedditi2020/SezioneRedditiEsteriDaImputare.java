/*
 * For each module and each row from primaRiga to ultimaRiga present in that module, requires the
 * state and year fields and, when tipo is set, a nonzero type; otherwise diagnostic 1016 is raised
 * at severity rc. It also raises 1621 at CONFERMA when the art_165_comma5 column exceeds the
 * imposta_estera column.
 */
package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneRedditiEsteriDaImputare extends Sezione {

	String stato_estero="001",
			anno="004",

			tipo="",

			reddito_estero="005",
			art_165_comma5="006",
			imposta_estera="007";




	protected void liquidaComponente(){

		for(int m=1;m<=getNumMaxMod();m++){
			String modello=Util.formNum(8, m);

			for(int r=primaRiga;r<=ultimaRiga;r++){
				String riga=Util.formNum(3, r);
				if(!doc.dich.esisteQuadroRigaModello(quadro,riga,modello))continue;

				String codice;

				codice=quadro+riga+stato_estero+modello;
				if( !doc.esisteCampo(codice)) DIA(rc,"1016",codice,S(codice));

				codice=quadro+riga+anno+modello;
				if(!doc.esisteCampo(codice)) DIA(rc,"1016",codice,S(codice));

				// An empty tipo means the layout has no type column.
				if(!tipo.equals(""))
				{
					codice=quadro+riga+tipo+modello;
					if(L(codice)==0) DIA(rc,"1016",codice,S(codice));
				}

				

				if(D(quadro+riga+art_165_comma5+modello)>D(quadro+riga+imposta_estera+modello))
					DIA(d.getInf().CONFERMA,"1621",quadro+riga+art_165_comma5+modello,S(quadro+riga+art_165_comma5+modello));




			}

		}


	}




	public SezioneRedditiEsteriDaImputare(Trace d, ContenutoDocumento doc,String quadro,long _max_mod,int prima_riga,int ultima_riga){

		this(d,  doc, quadro, _max_mod, prima_riga, ultima_riga,16);

	}

	public SezioneRedditiEsteriDaImputare(Trace d, ContenutoDocumento doc,String quadro,long _max_mod,int prima_riga,int ultima_riga,int rc){
		this(d, doc, quadro, _max_mod, prima_riga, ultima_riga, rc, false);

	}

	/**
	 * With EnC, the type takes column 005 and the three columns after it move right by one. The
	 * shorter constructors default rc to 16 and EnC to false.
	 */
	public SezioneRedditiEsteriDaImputare(Trace d, ContenutoDocumento doc,String quadro,long _max_mod,int prima_riga,int ultima_riga,int rc,boolean EnC){
		super(d,doc,quadro,_max_mod,prima_riga,ultima_riga);
		this.rc=rc;
		if(EnC) {
			tipo="005";
			reddito_estero="006";
			art_165_comma5="007";
			imposta_estera="008";
		}
	}

	int rc=0;
}
