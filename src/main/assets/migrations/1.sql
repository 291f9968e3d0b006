CREATE TABLE TmToilet (Id INTEGER PRIMARY KEY AUTOINCREMENT, tid INTEGER, addrc TEXT, addre TEXT, addrs TEXT, namec TEXT, namee TEXT, names TEXT, lat REAL, lon REAL);
INSERT INTO TmToilet (tid, addrc, addre, addrs, namec, namee, names, lat, lon) VALUES
(1, '中環干諾道中皇后像廣場', 'Statue Square, Connaught Road Central, Central', '中环干诺道中皇后像广场', '皇后像廣場公廁', 'Statue Square Public Toilet', '皇后像广场公厕', 22.2806, 114.1598),
(2, '銅鑼灣興發街維多利亞公園', 'Victoria Park, Hing Fat Street, Causeway Bay', '铜锣湾兴发街维多利亚公园', '維多利亞公園公廁', 'Victoria Park Public Toilet', '维多利亚公园公厕', 22.2823, 114.1884),
(3, '尖沙咀彌敦道九龍公園', 'Kowloon Park, Nathan Road, Tsim Sha Tsui', '尖沙咀弥敦道九龙公园', '九龍公園公廁', 'Kowloon Park Public Toilet', '九龙公园公厕', 22.3007, 114.1700),
(4, '尖沙咀天星碼頭', 'Star Ferry Pier, Tsim Sha Tsui', '尖沙咀天星码头', '尖沙咀天星碼頭公廁', 'Tsim Sha Tsui Star Ferry Pier Public Toilet', '尖沙咀天星码头公厕', 22.2940, 114.1685),
(5, '赤柱赤柱海灘道', 'Stanley Beach Road, Stanley', '赤柱赤柱海滩道', '赤柱海灘道公廁', 'Stanley Beach Road Public Toilet', '赤柱海滩道公厕', 22.2178, 114.2135),
(6, '沙田沙田公園', 'Sha Tin Park, Sha Tin', '沙田沙田公园', '沙田公園公廁', 'Sha Tin Park Public Toilet', '沙田公园公厕', 22.3826, 114.1890);
