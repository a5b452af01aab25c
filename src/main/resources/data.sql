INSERT INTO collectionattribute (name, description, type, default_value, nullable) VALUES
('addressValidators', 'Comma-separated class names of validators that run before an address is validated', 'STRING', NULL, true),
('address.validation.config', 'Configuration handed to the address validation plugins', 'LONGSTRING', NULL, true),
('physicaladdresspluginpartner', 'Class name of the plugin that validates physical addresses', 'STRING', NULL, true),
('digitaladdresspluginpartner', 'Class name of the plugin that validates digital addresses', 'STRING', NULL, true),
('phonedetailspluginpartner', 'Class name of the plugin that validates phone details', 'STRING', NULL, true),
('physicaladdressstrategypartner', 'Class name of the strategy that validates physical addresses', 'STRING', NULL, true),
('digitaladdressstrategypartner', 'Class name of the strategy that validates digital addresses', 'STRING', NULL, true),
('phonedetailsstrategypartner', 'Class name of the strategy that validates phone details', 'STRING', NULL, true),
('cacheValidation.ttl', 'Milliseconds a cached validation answers an unchanged address', 'LONG', '3600000', false),
('addressValidation.ttl', 'Milliseconds a validation stays valid', 'LONG', '86400000', false),
('allowedEventName', 'Comma-separated events that are published', 'STRING', 'address.validated', true)
ON CONFLICT DO NOTHING;
