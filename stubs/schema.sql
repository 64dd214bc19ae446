-- Stand-in of the application's tables that CommonService reads, with only the columns it uses;
-- not the application's own schema.
create table if not exists gen_md_param_group (
	group_id bigint primary key,
	group_code varchar(50) not null
);

create table if not exists gen_md_param_value (
	value_id bigserial primary key,
	group_id bigint not null references gen_md_param_group (group_id),
	common_code varchar(50) not null,
	common_value varchar(255)
);

create table if not exists gen_tx_instruction (
	instruction_id bigserial primary key,
	description varchar(255),
	instruction_type_id varchar(50),
	settlement_date timestamp
);
