package it.zallavo.entrate.sco.liquidatori2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class TipoDichiarazione extends Sezione{

	protected int prog_invio, num_invio;
	protected String casella_tipo_dichiarazione;
	protected boolean is_integrativa;
	private String quadri[];
	boolean quadro_presente=false;
		
	public TipoDichiarazione(Trace d,ContenutoDocumento doc, String quadro, String[] quadri, int prog_invio, int num_invio, String casella_tipo_dichiarazione){
		this(d, doc, quadro, quadri, prog_invio, num_invio, casella_tipo_dichiarazione,false);
	}
	
	public TipoDichiarazione(Trace d,ContenutoDocumento doc, String quadro,String[] quadri ,int prog_invio, int num_invio, String casella_tipo_dichiarazione, boolean is_integrativa) {
		super(d, doc, quadro);
		this.quadri=quadri;
		this.prog_invio=prog_invio;
		this.num_invio=num_invio;
		this.casella_tipo_dichiarazione=casella_tipo_dichiarazione;
		this.is_integrativa=is_integrativa;
	}

	@Override
	protected void liquidaComponente() {
		
		String codice;
		
		// The checks run only when both prog_invio and num_invio are zero; any other pair leaves
		// the field untouched.
		if ((this.prog_invio == 0) && (this.num_invio==0)) {
			codice = this.casella_tipo_dichiarazione;
			// In assistance mode an integrative return rebuilds the field code from
			// casella_tipo_dichiarazione minus its first character, padded to six digits, plus
			// module "00000001".
			if(d.getInf().ASSISTENZA && this.is_integrativa)
				codice = "MX"+Util.formNum(6, casella_tipo_dichiarazione.substring(1, casella_tipo_dichiarazione.length()))+"00000001";

			// The field is forced to 1 when any listed quadro exists in module 1 and to 0
			// otherwise, but a 2 with a quadro present and a 3 without are kept as declared;
			// inserisciCampo writes a record-B code only when currentSystem is 0, so in the
			// control programs the checks below read the declared value.
			quadro_presente=verificaEsistenzaQuadri();
			if ((quadro_presente) &&(L(codice)!=2)){
				inserisciCampo(codice,"1");
			}
			if ((!quadro_presente) &&(L(codice)!=3)){
				inserisciCampo(codice,"0");
			}
			// A value of 1 or 2 with no quadro present raises 1329, and any other value with a
			// quadro present raises 1313.
			if((L(codice)==1 || L(codice)==2) && quadro_presente==false){
				DIA(d.getInf().BLOCCANTE_NO_BP, "1329", 
						restituisciCodiceCampo(new StringBuilder("XX").append(codice).toString()), S(codice));
			}
			if(L(codice) != 1 && L(codice) != 2&& quadro_presente==true){
				DIA(d.getInf().BLOCCANTE_NO_BP, "1313", 
						restituisciCodiceCampo(new StringBuilder("XX").append(codice).toString()), S(codice));
			}
		}
	}
	
	
	/**
	 * Only module "00000001" is looked at; an empty quadri array yields false.
	 */
	protected boolean verificaEsistenzaQuadri(){
		for (int i=0;i<quadri.length;i++){
			if(doc.dich.esisteQuadroModulo(quadri[i], "00000001"))
				return true;
		}
		return false;
	}
	
}
