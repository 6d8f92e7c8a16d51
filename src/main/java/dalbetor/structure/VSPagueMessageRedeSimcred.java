/*
 * Holds the Simcred response-code table, registered under IDENTIFIER when the class initializes.
 * Every lookup passes that identifier to the shared DalbeTorMessageRede methods, by number or by
 * B039 string. Unlike the two-digit tables, the codes here are three-digit strings that still map
 * one-to-one onto array slots.
 */
package dalbetor.structure;

import lib.type.VeSMessage;

public final class 
	VSPagueMessageRedeSimcred
extends DalbeTorMessageRede {

			static public final String
		IDENTIFIER						=	"VSPagueRedeSimcred";

    static private final DalbeTorMessageRede.RedeMessageInternal MESSAGES[];

    static{
        // Only 100 slots: each code from 000 to 099 sits at its numeric value, so 023 is at index
        // 23 and 099 fills the last slot. Adding a code of 100 or more would throw
        // ArrayIndexOutOfBoundsException during class initialization unless the array grows.
        DalbeTorMessageRede.RedeMessageInternal internals[]=new DalbeTorMessageRede.RedeMessageInternal[100];
        // The first text is a short abbreviation and the second a full description; for example,
        // 023 pairs Excede Limite with Estouro saldo/limite.
        internals[0] =new DalbeTorMessageRede.RedeMessageInternal("000","000",1,1,"Transacao OK"            ,"Transação aprovada"          );
        internals[1] =new DalbeTorMessageRede.RedeMessageInternal("001","001",1,1,"Estab. Invl."            ,"Prestador não existe"        );
        internals[2] =new DalbeTorMessageRede.RedeMessageInternal("002","002",1,1,"Probl. Estab."           ,"Prestador não é Fornecedor/Prestador Bloqueado");
        internals[10]=new DalbeTorMessageRede.RedeMessageInternal("010","010",1,1,"Tns.Efetuada"            ,"Transação já efetuada"       );
        internals[11]=new DalbeTorMessageRede.RedeMessageInternal("011","011",1,1,"Empresa Invl."           ,"Empresa não Existe"          );
        internals[12]=new DalbeTorMessageRede.RedeMessageInternal("012","012",1,1,"Probl.Empresa"           ,"Empresa não é Cliente/Empresa Bloqueado");
        internals[21]=new DalbeTorMessageRede.RedeMessageInternal("021","021",1,1,"Pessoa Inval."           ,"Pessoa não Existe"           );
        internals[22]=new DalbeTorMessageRede.RedeMessageInternal("022","022",1,1,"Probl. Pessoa"           ,"Pessoa Bloqueada"            );
        internals[23]=new DalbeTorMessageRede.RedeMessageInternal("023","023",1,1,"Excede Limite"           ,"Estouro saldo/limite"        );
        internals[24]=new DalbeTorMessageRede.RedeMessageInternal("024","024",1,1,"TitularInval."           ,"Titular da família não cadastrado");
        internals[25]=new DalbeTorMessageRede.RedeMessageInternal("025","025",1,1,"Conv. Inval."            ,"Pessoas não pode usar esse Segmento Comercial");
        internals[26]=new DalbeTorMessageRede.RedeMessageInternal("026","026",1,1,"Limite Parc."            ,"Estouro limite de parcelas"  );
        internals[29]=new DalbeTorMessageRede.RedeMessageInternal("029","029",1,1,"Via Cartao"              ,"Via do Cartão Inválida"      );
        // Codes 030 to 032 report undo outcomes and 040 to 043 cancellation outcomes. 031 and 041
        // share the short text Reg n encontrad, so only the long text tells them apart.
        internals[30]=new DalbeTorMessageRede.RedeMessageInternal("030","030",1,1,"Reg Desfeito"            ,"Registro Desfeito"           );
        internals[31]=new DalbeTorMessageRede.RedeMessageInternal("031","031",1,1,"Reg n encontrad"         ,"Registro nao encontrado para desfazimento");
        internals[32]=new DalbeTorMessageRede.RedeMessageInternal("032","032",1,1,"Falha no Desfaz"         ,"Falha no Desfaz"             );
        internals[40]=new DalbeTorMessageRede.RedeMessageInternal("040","040",1,1,"Reg Cencelado"           ,"Registro Cancelado"          );
        internals[41]=new DalbeTorMessageRede.RedeMessageInternal("041","041",1,1,"Reg n encontrad"         ,"Registro nao encontrado para cancelamento");
        internals[42]=new DalbeTorMessageRede.RedeMessageInternal("042","042",1,1,"Falha no Cancel"         ,"Falha no Cancelamento"       );
        internals[43]=new DalbeTorMessageRede.RedeMessageInternal("043","043",1,1,"Cancelameno já"          ,"Cancelamento ja efetuado"    );
        // Codes 097 to 099 fill the top of the range; 032 is the entry whose two texts are
        // identical.
        internals[97]=new DalbeTorMessageRede.RedeMessageInternal("097","097",1,1,"Parcela Incor"           ,"Quantidade de Parcelas Inválidas");
        internals[98]=new DalbeTorMessageRede.RedeMessageInternal("098","098",1,1,"Refaca Trans."           ,"Variaveis Incorretas"        );
        internals[99]=new DalbeTorMessageRede.RedeMessageInternal("099","099",1,1,"Erro Inesper."           ,"Erro Inesperado"             );
        MESSAGES=internals;
        // MESSAGES is set before registration, and any static call on this class runs this block
        // first, so lookups made through this class find the table registered.
        REGISTER(IDENTIFIER,MESSAGES);
    }
    static public final VeSMessage.Message MESSAGE_GET(int an_number){
        return MESSAGE_GET(IDENTIFIER,an_number);
    }
    static public final VeSMessage.Message MESSAGE_GET(int an_number,Object ao_string[]){
        return MESSAGE_GET(IDENTIFIER,an_number,ao_string);
    }
	static public final RedeMessage REDE_MESSAGE_GET(int in_number){
		// The null is typed as Object[] so the call resolves to the array overload below.
		return REDE_MESSAGE_GET(in_number,(Object []) null);
	}
	static public final RedeMessage REDE_MESSAGE_GET(int in_number,Object ao_string[]){
		return REDE_MESSAGE_GET(IDENTIFIER,in_number,ao_string);
	}
	static public final RedeMessage REDE_MESSAGE_GET(String as_B039){
		// String form of the lookup, such as 023; it delegates with a null argument array.
		return REDE_MESSAGE_GET(as_B039,(Object []) null);
	}
	static public final RedeMessage REDE_MESSAGE_GET(String as_B039,Object ao_string[]){
		return REDE_MESSAGE_GET(IDENTIFIER,as_B039,ao_string);
	}
}
