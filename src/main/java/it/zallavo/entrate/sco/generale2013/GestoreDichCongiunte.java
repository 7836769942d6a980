/*
 * Byte constants 0 to 6 name the slots of ctrDichCongiunte; being an interface field, that array
 * is one static array shared by every implementer.
 */
package it.zallavo.entrate.sco.generale2013;

public interface GestoreDichCongiunte {
    byte CONG_SCARTATE= 0 ;
    byte CONG_SCARTATE_NORISP= 1 ;
    byte CONG_NOASSIST= 2 ;
    byte CONG_CONFERMATE= 3 ;
    byte CONG_SEGNALATE= 4 ;
    byte CONG_CORRETTE= 5 ;
    byte CONG_TOT= 6 ;
    int[] ctrDichCongiunte = new int[7];

    boolean isDichCongiunta();
    void setDichCongiunta(boolean b);
}
